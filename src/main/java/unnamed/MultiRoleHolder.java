/*
 * Holder with two untyped slots, primary and secondary, and an int kind. Each constructor fills
 * the slots for one role, and most methods cast the slots to the types their role needs. A method
 * may therefore be called only on a holder whose slots were filled for that role. The roles shown
 * include Room schema migration and WorkManager DAO queries, a ViewPager insets listener, a
 * two-way map, an EC private key check, a bitmap cache wrapper, a serializer cache, action mode
 * callbacks, live operation state and a cross-process file lock.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase_Impl;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements several listener, cache and DAO interfaces at once; which of them work on a given
 * instance depends on what its constructor stored.
 */
public final class MultiRoleHolder implements TagDao, CancelListener, BitmapCache, EntryDao, StateOperation, InsetsListener {
   /**
    * Contents depend on the role, for example a DbConfig for migrate, a scratch Rect for insets, a
    * HashMap for bindPair, a FileChannel for the lock, or the database for the DAO methods.
    */
   public Object primary;
   public Object secondary;

   /**
    * Uses the same kind 13 as the Animation constructor, so only which slot is null differs
    * between the two.
    */
   public MultiRoleHolder(Animator animator) {
      this.kind = 13;
      this.secondary = animator;
      this.primary = null;
   }

   public MultiRoleHolder(Animation animation) {
      this.kind = 13;
      this.primary = animation;
      this.secondary = null;
   }

   /**
    * Attaches a watcher to the EditText and installs one shared editable factory on it.
    */
   public MultiRoleHolder(EditText editText) {
      this.kind = 11;
      this.primary = editText;
      EditTextWatcher watcher = new EditTextWatcher(editText);
      this.secondary = watcher;
      editText.addTextChangedListener(watcher);
      // the shared editable factory is created once, under its lock
      if (WatcherEditableFactory.instance == null) {
         synchronized (WatcherEditableFactory.LOCK) {
            // Checked again inside the lock because another thread may have created the instance
            // between the first check and acquiring LOCK.
            if (WatcherEditableFactory.instance == null) {
               WatcherEditableFactory factory = new WatcherEditableFactory();
               try {
                  // Looks the class up without initializing it; any failure is swallowed and the
                  // factory is still published.
                  WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                        WatcherEditableFactory.class.getClassLoader());
               } catch (Throwable ignored) {
               }
               WatcherEditableFactory.instance = factory;
            }
         }
      }

      // Every EditText built through this constructor gets the same factory instance.
      editText.setEditableFactory(WatcherEditableFactory.instance);
   }

   /**
    * The Rect in primary is scratch space that onApplyWindowInsets reuses on every call.
    */
   public MultiRoleHolder(ViewPager pager) {
      this.kind = 19;
      this.secondary = pager;
      this.primary = new Rect();
   }

   /**
    * Delegating to kind 10 first allocates the PointCoords and long array that copyFrom then fills
    * from the pair.
    */
   public MultiRoleHolder(TaggedPair pair) {
      this(10);
      copyFrom(this, pair);
   }

   /**
    * The three-argument constructor takes secondary before primary, so the owner lands in
    * secondary and the wrapped source in primary.
    */
   public static MultiRoleHolder forOwner(Owner owner) {
      return new MultiRoleHolder(0, owner, Wrappers.wrap(owner.source()));
   }

   /**
    * Moves the schema from version from to version to. If a step path is found, it drops Room FTS
    * sync triggers, runs the steps, validates and writes the master table. Otherwise it either
    * rebuilds the tables destructively or raises an error.
    */
   public void migrate(FrameworkSqlDb db, int from, int to) {
      OpenHelperDelegate delegate = (OpenHelperDelegate) this.secondary;
      DbConfig config = (DbConfig) this.primary;
      // A null config skips the search and goes straight to the fallback block, whose own null
      // check then leads to the error.
      if (config != null) {
         MigrationIndex migrations = config.migrationContainer;
         List path;
         // finds a chain of migration steps leading from the old version to the new one
         search: {
            // Equal versions give an empty path, so only trigger cleanup, validation and the
            // master table write run.
            if (from != to) {
               boolean upgrade = to > from;
               ArrayList steps = new ArrayList<>();
               int current = from;
               while (upgrade ? current < to : current > to) {
                  TreeMap targets = migrations.byStart.get(current);
                  if (targets != null) {
                     // Upgrades try targets from highest down and downgrades from lowest up, so
                     // each step is the farthest jump that doesn't pass to. For example, from 1 to
                     // 4 with steps 1→2, 1→3 and 3→4, the search picks 1→3 and then 3→4.
                     Iterator iterator = (upgrade ? targets.descendingKeySet() : targets.keySet()).iterator();
                     boolean found;
                     while (true) {
                        if (!iterator.hasNext()) {
                           found = false;
                           break;
                        }
                        Integer target = (Integer) iterator.next();
                        int targetVersion = target;
                        if (upgrade ? targetVersion <= to && targetVersion > current : targetVersion >= to && targetVersion < current) {
                           steps.add(targets.get(target));
                           found = true;
                           current = targetVersion;
                           break;
                        }
                     }

                     // A usable step moved current, so the outer loop tests again whether to has
                     // been reached.
                     if (found) {
                        continue;
                     }
                  }

                  // No step from current stays within range, so the search gives up with a null
                  // path and control reaches the fallback.
                  path = null;
                  break search;
               }
               path = steps;
            } else {
               path = Collections.EMPTY_LIST;
            }
         }

         if (path != null) {
            ArrayList triggers = new ArrayList<>();
            // Trigger names are collected and the cursor closed before any trigger is dropped.
            Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
            try {
               while (cursor.moveToNext()) {
                  triggers.add(cursor.getString(0));
               }
            } finally {
               cursor.close();
            }

            int size = triggers.size();
            int index = 0;
            while (index < size) {
               String name = (String) triggers.get(index);
               index++;
               // Only triggers with this prefix are dropped; all others stay.
               if (name.startsWith("room_fts_content_sync_")) {
                  db.execSQL("DROP TRIGGER IF EXISTS ".concat(name));
               }
            }

            // Steps run in the order the search chose them, each against the same db.
            for (MigrationStep step : (List<MigrationStep>) path) {
               step.migrate(db);
            }

            // Validation runs after every step; on success the master table row is written,
            // otherwise failWith reports the validation message.
            ValidationResult result = OpenHelperDelegate.validate(db);
            if (result.isValid) {
               createRoomMasterTable(db);
               return;
            }

            Checks.failWith(result.message, "Migration didn't properly handle: ");
            return;
         }
      }

      DbConfig fallbackConfig = (DbConfig) this.primary;
      // Because && binds tighter than ||, a reset happens when downgrading with
      // allowDowngradeReset set, or in either direction when requireMigration is false. For
      // example, 5 to 3 with allowDowngradeReset true resets even if requireMigration is true.
      if (fallbackConfig != null && (from > to && fallbackConfig.allowDowngradeReset || !fallbackConfig.requireMigration)) {
         // Drops every work table before createTables rebuilds them, so all stored data is lost.
         db.execSQL("DROP TABLE IF EXISTS `Dependency`");
         db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
         db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
         db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
         db.execSQL("DROP TABLE IF EXISTS `WorkName`");
         db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
         db.execSQL("DROP TABLE IF EXISTS `Preference`");
         WorkDatabase_Impl database = delegate.database;
         if (database.mCallbacks != null) {
            int size = database.mCallbacks.size();
            for (int index = 0; index < size; index++) {
               database.mCallbacks.get(index).getClass();
            }
         }

         OpenHelperDelegate.createTables(db);
         return;
      }

      // Reached when no path was found and no destructive reset was allowed; the message names
      // both versions.
      StateErrors.raise(TextJoin.between(from, to, "A migration from ", " to ",
            " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods."));
   }

   /**
    * Lets the pager apply the insets first, then sends the same insets to each child and returns
    * them cut down, per side, to the smallest value any child returned.
    */
   @Override
   public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
      ViewGroup pager = (ViewPager) this.secondary;
      InsetsCompat applied = ViewCompatUtil.onApplyInsets(view, insets);
      // Consumed insets are returned as they are, and the children receive nothing.
      if (applied.impl.isConsumed()) {
         return applied;
      }

      Rect rect = (Rect) this.primary;
      rect.left = applied.getLeft();
      rect.top = applied.getTop();
      rect.right = applied.getRight();
      rect.bottom = applied.getBottom();
      int childCount = pager.getChildCount();
      // Each child gets the pager's applied insets, not the running minimum. For example, top 24
      // with children returning 24 and 0 yields top 0.
      for (int index = 0; index < childCount; index++) {
         InsetsCompat childInsets = ViewCompatUtil.dispatchInsets(pager.getChildAt(index), applied);
         rect.left = Math.min(childInsets.getLeft(), rect.left);
         rect.top = Math.min(childInsets.getTop(), rect.top);
         rect.right = Math.min(childInsets.getRight(), rect.right);
         rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
      }

      return applied.replace(rect.left, rect.top, rect.right, rect.bottom);
   }

   /**
    * Stores the pair in both directions, key to value in primary and value to key in secondary;
    * snapshot later exposes both maps.
    */
   public void bindPair(Enum key, Object value) {
      ((HashMap) this.primary).put(key, value);
      ((HashMap) this.secondary).put(value, key);
   }

   /**
    * Builds the key only if the private scalar lies strictly between 0 and the curve order, the
    * curve is P-256, P-384 or P-521, and scalar times generator equals the stored public point.
    * Otherwise it calls Failures.raise and returns null.
    */
   public EcPrivateKeyData buildPrivateKey() {
      EcPublicKeyData publicKey = (EcPublicKeyData) this.primary;
      if (publicKey == null) {
         Failures.raise("Cannot build without a ecdsa public key");
         return null;
      } else {
         ValueBox privateValue = (ValueBox) this.secondary;
         if (privateValue == null) {
            Failures.raise("Cannot build without a private value");
            return null;
         } else {
            BigInteger secret = (BigInteger) privateValue.value;
            ECPoint expectedPoint = publicKey.point;
            CurveParams curveParams = publicKey.params.curve;
            BigInteger order = curveParams.spec.getOrder();
            if (secret.signum() > 0 && secret.compareTo(order) < 0) {
               ECParameterSpec spec = curveParams.spec;
               if (EcMath.sameSpec(spec, EcMath.P256) || EcMath.sameSpec(spec, EcMath.P384) || EcMath.sameSpec(spec, EcMath.P521)) {
                  if (secret.signum() == 1) {
                     if (secret.compareTo(spec.getOrder()) < 0) {
                        EllipticCurve curve = spec.getCurve();
                        ECPoint generator = spec.getGenerator();
                        // Confirms the generator lies on the curve before the ladder uses it.
                        EcMath.checkPoint(generator, curve);
                        BigInteger coefficientA = spec.getCurve().getA();
                        BigInteger prime = EcMath.fieldSize(curve);
                        // Starts with result at infinity and addend at the generator, both in
                        // Jacobian coordinates over the prime field.
                        JacobianPoint result = EcMath.toJacobian(ECPoint.POINT_INFINITY, prime);
                        JacobianPoint addend = EcMath.toJacobian(generator, prime);
                        // Montgomery ladder computing secret * generator
                        for (int bit = secret.bitLength(); bit >= 0; bit--) {
                           // Each step keeps addend equal to result plus the generator. For secret
                           // 5 (binary 101), the first pass uses bit 3, which is 0, and result
                           // goes infinity, G, 2G, 5G.
                           if (secret.testBit(bit)) {
                              result = EcMath.add(result, addend, coefficientA, prime);
                              addend = EcMath.twice(addend, coefficientA, prime);
                           } else {
                              addend = EcMath.add(result, addend, coefficientA, prime);
                              result = EcMath.twice(result, coefficientA, prime);
                           }
                        }

                        ECPoint point;
                        // A zero Z coordinate marks the point at infinity, which has no affine
                        // form.
                        if (result.z.equals(BigInteger.ZERO)) {
                           point = ECPoint.POINT_INFINITY;
                        } else {
                           // Converts back to affine form as x = X/Z² and y = Y/Z³ modulo the
                           // field prime.
                           BigInteger zInverse = result.z.modInverse(prime);
                           BigInteger zInverseSquared = zInverse.multiply(zInverse).mod(prime);
                           point = new ECPoint(result.x.multiply(zInverseSquared).mod(prime),
                                 result.y.multiply(zInverseSquared).mod(prime).multiply(zInverse).mod(prime));
                        }

                        // The computed point must lie on the curve before it is compared with the
                        // public key.
                        EcMath.checkPoint(point, curve);
                        if (point.equals(expectedPoint)) {
                           return new EcPrivateKeyData((EcPublicKeyData) this.primary, (ValueBox) this.secondary);
                        } else {
                           Failures.raise("Invalid private value");
                           return null;
                        }
                     } else {
                        Failures.raise("k must be smaller than the order of the generator");
                        return null;
                     }
                  } else {
                     Failures.raise("k must be positive");
                     return null;
                  }
               } else {
                  Failures.raise("spec must be NIST P256, P384 or P521");
                  return null;
               }
            } else {
               Failures.raise("Invalid private value");
               return null;
            }
         }
      }
   }

   /**
    * Writes the single row with id 42 that holds the schema identity hash; INSERT OR REPLACE
    * overwrites it, so repeated calls leave one row.
    */
   public void createRoomMasterTable(SupportDb db) {
      FrameworkSqlDb sqlDb = (FrameworkSqlDb) db;
      sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
   }

   /**
    * Passes straight through to the cache held in primary, as get and remove also do.
    */
   @Override
   public Collection keys() {
      return ((BitmapCache) this.primary).keys();
   }

   /**
    * Tags the pair 13 and wraps both maps as unmodifiable views, so later bindPair calls still
    * show through the snapshot.
    */
   public TaggedPair snapshot() {
      return new TaggedPair(13, Collections.unmodifiableMap((HashMap) this.primary),
            Collections.unmodifiableMap((HashMap) this.secondary));
   }

   @Override
   public Bitmap get(String key) {
      return ((BitmapCache) this.primary).get(key);
   }

   /**
    * Memoizes the factory in primary per Java class and per list of argument-type keys. Kind 5
    * keeps per-class caches behind soft references in a ClassValueMap, and other kinds use a
    * ConcurrentHashMap. A throw from the factory is stored as a Failure, so later calls with the
    * same key return that Failure without calling the factory again.
    */
   public Object invokeCached(KClassRef type, ArrayList arguments) {
      int index = 0;
      switch (this.kind) {
         case 5: {
            SoftCell cell = ((ClassValueMap) this.secondary).get(ClassMapping.javaClass(type));
            // The garbage collector may clear the soft reference, in which case a fresh cache is
            // built under the cell's lock.
            Object cache = cell.ref.get();
            if (cache == null) {
               synchronized (cell) {
                  // Read again under the lock so that two threads don't each install a separate
                  // cache.
                  cache = cell.ref.get();
                  if (cache == null) {
                     cache = new ArgumentCache();
                     cell.ref = new SoftReference<>(cache);
                  }
               }
            }

            ArgumentCache argumentCache = (ArgumentCache) cache;
            // Wraps each argument type in a TypeKey; this list is the lookup key in the per-class
            // cache.
            ArrayList keys = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arguments, 10));
            int size = arguments.size();
            while (index < size) {
               KTypeRef argumentType = (KTypeRef) arguments.get(index);
               index++;
               keys.add(new TypeKey(argumentType));
            }

            ConcurrentHashMap entries = argumentCache.entries;
            Object cached = entries.get(keys);
            if (cached == null) {
               Object computed;
               try {
                  computed = (ValueSerializer) ((Factory2) this.primary).invoke(type, arguments);
               } catch (Throwable e) {
                  computed = new Failure(e);
               }

               CachedValue value = new CachedValue(computed);
               // If another thread stored a value first, its value wins and this one is dropped,
               // so every caller gets one value per key.
               cached = entries.putIfAbsent(keys, value);
               if (cached == null) {
                  cached = value;
               }
            }

            return ((CachedValue) cached).value;
         }
         default: {
            ConcurrentHashMap caches = (ConcurrentHashMap) this.secondary;
            Class javaClass = ClassMapping.javaClass(type);
            Object cache = caches.get(javaClass);
            if (cache == null) {
               cache = new ArgumentCache();
               // Same race rule for the per-class cache: the first cache stored is kept and used.
               Object existing = caches.putIfAbsent(javaClass, cache);
               if (existing != null) {
                  cache = existing;
               }
            }

            ArgumentCache argumentCache = (ArgumentCache) cache;
            ArrayList keys = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arguments, 10));
            int size = arguments.size();
            while (index < size) {
               KTypeRef argumentType = (KTypeRef) arguments.get(index);
               index++;
               keys.add(new TypeKey(argumentType));
            }

            ConcurrentHashMap entries = argumentCache.entries;
            Object cached = entries.get(keys);
            if (cached == null) {
               Object computed;
               try {
                  computed = (ValueSerializer) ((Factory2) this.primary).invoke(type, arguments);
               } catch (Throwable e) {
                  computed = new Failure(e);
               }

               CachedValue value = new CachedValue(computed);
               cached = entries.putIfAbsent(keys, value);
               if (cached == null) {
                  cached = value;
               }
            }

            return ((CachedValue) cached).value;
         }
      }
   }

   /**
    * Ends the animator in primary, then logs the operation in secondary only when the Log.VERBOSE
    * check passes.
    */
   @Override
   public void onCancel() {
      ((Animator) this.primary).end();
      if (androidx.fragment.app.o.G(Log.VERBOSE)) {
         StringBuilder message = new StringBuilder("Animator from operation ");
         message.append((androidx.fragment.app.t) this.secondary);
         message.append(" has been canceled.");
         Log.v("FragmentManager", message.toString());
      }

   }

   /**
    * Forwards the destroy to the wrapped callback, then tears down the compat action mode UI and
    * refreshes the delegate.
    */
   public void onDestroyActionMode2(CompatActionMode mode) {
      CallbackWrapper wrapper = (CallbackWrapper) this.primary;
      wrapper.callback.onDestroyActionMode(wrapper.wrap(mode));
      CompatDelegate delegate = (CompatDelegate) this.secondary;
      // Removes the pending popup-show callback so the popup doesn't appear after the mode has
      // ended.
      if (delegate.actionModePopup != null) {
         delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
      }

      if (delegate.actionModeView != null) {
         ViewAnimation running = delegate.fadeAnimation;
         // A running fade is cancelled before a new fade-out to alpha 0 is started and stored.
         if (running != null) {
            running.cancel();
         }

         ViewAnimation fade = ViewCompatUtil.animate(delegate.actionModeView);
         fade.alpha(0.0F);
         delegate.fadeAnimation = fade;
         fade.setListener(new FadeOutListener(this, 2));
      }

      // Cleared before insets are requested and state refreshed, so both see no active mode.
      delegate.actionMode = null;
      InsetsCompatApi.requestApplyInsets(delegate.subDecor);
      delegate.refreshState();
   }

   /**
    * Requests fresh insets, then calls the wrapped callback with a wrapped mode and menu.
    */
   public boolean onPrepareActionMode(CompatActionMode mode, Menu menu) {
      InsetsCompatApi.requestApplyInsets(((CompatDelegate) this.secondary).subDecor);
      CallbackWrapper wrapper = (CallbackWrapper) this.primary;
      ActionMode.Callback callback = wrapper.callback;
      WrappedActionMode wrappedMode = wrapper.wrap(mode);
      MenuMap menus = wrapper.menus;
      Menu wrappedMenu = menus.getOrDefault(menu, null);
      // Caches one wrapper per framework menu, so later calls for the same menu reuse it.
      if (wrappedMenu == null) {
         wrappedMenu = new MenuWrapper(wrapper.context, (CompatMenu) menu);
         menus.put(menu, wrappedMenu);
      }

      return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
   }

   /**
    * Status 0 posts the typeface to the callback and any other status posts a failure with that
    * status; both run on the handler in secondary.
    */
   public void onTypefaceResult(TypefaceResult result) {
      Handler handler = (Handler) this.secondary;
      ValueBox callback = (ValueBox) this.primary;
      int status = result.status;
      if (status == 0) {
         Typeface typeface = result.typeface;
         handler.post(new TaskRunnable(6, callback, typeface));
      } else {
         handler.post(new FailCallbackRunnable(callback, status));
      }
   }

   @Override
   public Bitmap remove(String key) {
      return ((BitmapCache) this.primary).remove(key);
   }

   @Override
   public boolean put(String key, Bitmap bitmap) {
      // drops any stored key the comparator treats as equal before storing the new one
      synchronized ((BitmapCache) this.primary) {
         Iterator iterator = ((BitmapCache) this.primary).keys().iterator();
         String matchingKey = null;
         while (iterator.hasNext()) {
            String storedKey = (String) iterator.next();
            if (((KeyComparator) this.secondary).compare(key, storedKey) == 0) {
               matchingKey = storedKey;
               break;
            }
         }

         if (matchingKey != null) {
            ((BitmapCache) this.primary).remove(matchingKey);
         }
      }

      return ((BitmapCache) this.primary).put(key, bitmap);
   }

   /**
    * Publishes the state to the live data in primary, then completes the outcome in secondary for
    * success or failure states; other states leave it pending.
    */
   public void setState(OperationState state) {
      LiveValue liveData = (StatusLiveData) this.primary;

      boolean postNeeded;
      synchronized (liveData.lock) {
         boolean wasUnset;
         // A pending value other than NOT_SET means a post is already queued, so only the pending
         // value is replaced.
         if (liveData.pending != LiveValue.NOT_SET) {
            wasUnset = false;
         } else {
            wasUnset = true;
         }

         liveData.pending = state;
         postNeeded = wasUnset;
      }

      if (postNeeded) {
         MainThreadExecutor executor = ArchExecutor.getInstance().delegate;
         PostRunnable postTask = liveData.postTask;
         // The main-thread handler is created once, checked again under the executor's lock.
         if (executor.handler == null) {
            synchronized (executor.lock) {
               if (executor.handler == null) {
                  executor.handler = MainThreadExecutor.createHandler(Looper.getMainLooper());
               }
            }
         }

         executor.handler.post(postTask);
      }

      // In-progress states, including the shared default set at construction, leave the outcome
      // unset.
      if (state instanceof SuccessState) {
         ((SettableOutcome) this.secondary).set(state);
      } else if (state instanceof FailureState) {
         ((SettableOutcome) this.secondary).setError(((FailureState) state).error);
      }

   }

   /**
    * Releases the lock before closing its channel; IOExceptions are logged and not rethrown.
    */
   public void unlockAndClose() {
      try {
         ((FileLock) this.secondary).release();
         ((FileChannel) this.primary).close();
      } catch (IOException e) {
         Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
      }

   }

   /**
    * Opens or creates generatefid.lock in the app's files directory and takes an exclusive lock on
    * it. On any caught failure it logs, frees whatever it acquired and returns null.
    */
   public static MultiRoleHolder acquireFileLock(Context context) {
      FileLock fileLock = null;
      FileChannel channel = null;
      try {
         File fileLockHolder = new File(context.getFilesDir(), "generatefid.lock");
         channel = new RandomAccessFile(fileLockHolder, "rw").getChannel();
         // Blocks until the lock is granted, so callers wait while another process holds the file.
         fileLock = channel.lock();

         // Channel in primary and lock in secondary, the layout unlockAndClose expects.
         return new MultiRoleHolder(7, channel, fileLock, false);

      } catch (IOException | OverlappingFileLockException | Error e) {
         Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
      }

      // Reached only after a caught failure; each resource that was obtained is freed, and errors
      // while freeing are ignored.
      if (fileLock != null) {
         try {
            fileLock.release();
         } catch (IOException ignored) {

         }
      }

      if (channel != null) {
         try {
            channel.close();
         } catch (IOException ignored) {

         }
      }
      return null;
   }

   public void insertWorkSpec(DaoEntry workSpec) {
      BaseDatabase database = (WorkDatabase_Impl)this.primary;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         ((InsertAdapter)this.secondary).insert(workSpec);
         // Marked successful only after the insert returns; if the insert throws, endTransaction
         // rolls back.
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   public ArrayList getTagsForWorkSpec(String workSpecId) {
      WorkDatabase_Impl database = (WorkDatabase_Impl)this.primary;
      BoundQuery statement = BoundQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
      // A null id is bound as SQL NULL, which no row matches under =, so the list comes back
      // empty.
      if (workSpecId == null) {
         statement.bindNull(1);
      }
      else {
         statement.bindString(1, workSpecId);
      }
      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(statement, null);
      try {
         ArrayList list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
         }
         return list;
      } finally {
         // The cursor is closed and the statement released even when reading throws.
         cursor.close();
         statement.release();
      }
   }

   public Long getLongPreference(String key) {
      BaseDatabase database = (WorkDatabase_Impl)this.primary;
      BoundQuery statement = BoundQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
      statement.bindString(1, key);
      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(statement, null);
      try {
         Long value = null;
         // Returns null both when no row matches and when the stored value is NULL.
         if (cursor.moveToFirst()) {
            if (!cursor.isNull(0)) {
               value = cursor.getLong(0);
            }
         }
         return value;
      }
      finally {
         cursor.close();
         statement.release();
      }
   }

   /**
    * Recomputes the holder's coordinates from the pair. Each FieldOps.multiply call gets a target
    * array first, then two factors taken from the source point or the pair's long array.
    */
   public static void copyFrom(MultiRoleHolder holder, TaggedPair pair) {
      PointCoords target = (PointCoords) holder.primary;
      PointCoords source = (PointCoords) pair.first;
      FieldOps.multiply(target.x, source.x, (long[]) pair.second);
      FieldOps.multiply(target.y, source.y, source.z);
      FieldOps.multiply(target.z, source.z, (long[]) pair.second);
      long[] targetExtra = (long[]) holder.secondary;
      FieldOps.multiply(targetExtra, source.x, source.y);
   }

   public static void deleteDatabaseFile(String path) {
      // In-memory databases (name matched case-insensitively) and blank paths have no file, so
      // nothing is deleted.
      if (path.equalsIgnoreCase(":memory:") || path.trim().length() == 0) {
         return;
      }
      StringBuilder sb = new StringBuilder("deleting the database file: ");
      sb.append(path);
      Log.w("SupportSQLite", sb.toString());
      try {
         SQLiteDatabase.deleteDatabase(new File(path));
      }
      catch (Exception e) {
         // A failed delete is only logged, so callers continue as if the delete had succeeded.
         Log.w("SupportSQLite", "delete failed: ", e);
      }
   }

   /**
    * Kind 20 builds an InsertAdapter with 6 and any other kind one with 1; the database always
    * goes in primary.
    */
   public MultiRoleHolder(WorkDatabase_Impl database, int kind) {
      this.kind = kind;
      switch (kind) {
         case 20:
            this.primary = database;
            this.secondary = new InsertAdapter(database, 6);
            return;
         default:
            this.primary = database;
            this.secondary = new InsertAdapter(database, 1);
            return;
      }
   }

   public MultiRoleHolder(int kind) {
      this.kind = kind;
      // Kind 10 gets the point buffers that copyFrom uses; every other kind gets live data with an
      // outcome.
      if (kind != 10) {
         this.primary = new StatusLiveData();
         this.secondary = new SettableOutcome();
         // Starts in the shared in-progress state, which posts to the main thread through
         // setState.
         setState(SHARED_DEFAULT_VALUE);
         return;
      }
      this.primary = new PointCoords(8);
      this.secondary = new long[10];
   }

   public static final SuccessState SHARED_EMPTY_VALUE = new SuccessState();
   public static final InProgressState SHARED_DEFAULT_VALUE = new InProgressState();

   /**
    * Kind 6 stores per-class caches in a ConcurrentHashMap and other kinds in a ClassValueMap;
    * invokeCached reads the ClassValueMap in its kind-5 branch and the ConcurrentHashMap
    * otherwise.
    */
   public MultiRoleHolder(Factory2 factory, int kind) {
      this.kind = kind;
      switch (kind) {
         case 6:
            this.primary = factory;
            this.secondary = new ConcurrentHashMap<>();
            return;
         default:
            this.primary = factory;
            this.secondary = new ClassValueMap();
            return;
      }
   }

   /**
    * Takes secondary before primary, the reverse of the four-argument constructor.
    */
   public MultiRoleHolder(int kind, Object secondary, Object primary) {
      this.kind = kind;

      this.secondary = secondary;
      this.primary = primary;
   }

   public MultiRoleHolder(int kind, Object primary, Object secondary, boolean flag) {
      this.kind = kind;

      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Read in the shown code only by invokeCached, to choose its branch.
    */
   public int kind;

   /**
    * Leaves both slots null.
    */
   public MultiRoleHolder(int kind, boolean flag) {
      this.kind = kind;
   }
}
