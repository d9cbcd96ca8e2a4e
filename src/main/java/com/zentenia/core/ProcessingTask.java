/*
 * Runs one ImageProcessing job off the main thread and reports the result on the main thread
 * through callback. doInBackground always returns 0; success or failure is carried by the error
 * field, which onPostExecute checks to choose onError or onSuccess. callback must be set before
 * the task completes.
 */
package com.zentenia.core;

import android.os.AsyncTask;
import android.util.Log;

import com.zentenia.core.opencv.OpenCVLoader;
import com.zentenia.lib.ExceptionHandler;

public class ProcessingTask extends AsyncTask<ImageProcessing, Integer, Integer>
{

    public ProcessingTask()
    {
    }

    @Override
    public final void onCancelled()
    {
       // AsyncTask calls this instead of onPostExecute after cancellation, so a cancelled task
       // never reaches onError or onSuccess.
       Log.e("ProsessingTask", "onCancelled");
       if(callback != null)
       {
           callback.onCancel();
       }
    }

    @Override
    public final Integer doInBackground(ImageProcessing processings[])
    {
        Log.d("ProsessingTask", "doInBackground");
        try
        {
            // Only the first element of the varargs array is processed.
            processings[0].process();
            return 0;
        }
        catch(UnsatisfiedLinkError linkError)
        {
            // On a missing native method, it loads the OpenCV libraries and the "processing"
            // library. The job is not run again, and linkError is still stored, so the task
            // reports failure even if loading works.
            OpenCVLoader.loadLibraries();
            try
            {
                System.loadLibrary("processing");
            }
            catch(Error error)
            {
                linkError.printStackTrace();
                new ExceptionHandler(linkError);
            }
            error = linkError;
            return 0;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            error = exception;
            return 0;
        }
        catch(Throwable throwable)
        {
            error = throwable;            
            return 0;
        }
    }

    @Override
    public final void onPostExecute(Integer integer)
    {
        Log.d("ProsessingTask", "onPostExecute");
        // Any caught Throwable leads to onError; otherwise onSuccess receives resultText, which is
        // not assigned in this class.
        if(error != null)
        {
            callback.onError(error);
        } else
        {
            callback.onSuccess(resultText);
        }
    }

    @Override
    public final void onPreExecute()
    {
        Log.d("ProsessingTask", "onPreExecute");
    }

    public ProcessingCallback callback;
    public Throwable error;
    public String resultText;
}
