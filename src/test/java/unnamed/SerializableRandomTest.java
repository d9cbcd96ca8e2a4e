/*
 * Checks that SerializableRandom takes every value from the generator behind RandomBase.DEFAULT,
 * comparing its draws with a fresh java.util.Random given the same seed. That generator is shared,
 * so a test that compares values reseeds it just before drawing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Random;
import org.junit.Test;

public class SerializableRandomTest {
    @Test
    public void drawsFromTheSharedGeneratorWithinBounds() {
        SerializableRandom random = new SerializableRandom();
        RandomBase.DEFAULT.platform().setSeed(42);
        Random expected = new Random(42);
        // Both sides must call in the same order on each pass, because every call consumes values
        // from the same seeded stream.
        for (int i = 0; i < 50; i++) {
            assertEquals(expected.nextInt(7), random.nextIntBounded(7));
            // The top 3 bits of the next 32-bit value, so a number from 0 to 7.
            assertEquals(expected.nextInt() >>> 29, random.nextIntWithBits(3));
            assertEquals(expected.nextLong(), random.nextLongValue());
        }
    }

    @Test
    public void exponentialAndBoundedLongThrow() {
        SerializableRandom random = new SerializableRandom();
        assertThrows(NullPointerException.class, random::nextExponential);
        assertThrows(NullPointerException.class, () -> random.nextLongBounded(0, 10));
    }

    @Test
    public void readBackItStillDrawsFromTheSharedGenerator() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerializableRandom());
        }
        SerializableRandom random = (SerializableRandom) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Seeding after the read shows the deserialized object still uses the shared generator,
        // not a copy of it.
        RandomBase.DEFAULT.platform().setSeed(7);
        assertEquals(new Random(7).nextInt(), random.nextIntValue());
    }
}
