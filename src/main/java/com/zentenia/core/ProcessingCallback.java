/*
 * Outcome listener of a processing run: ChooseProcessingActivity calls onStart before executing a
 * run and passes on the task's success, cancel and error through it.
 */
package com.zentenia.core;

/**
 * Hears how a processing run goes. onSuccess receives the path the result was written to.
 */
public interface ProcessingCallback {

    void onStart();

    void onSuccess(String path);

    void onCancel();

    void onError(Throwable throwable);
}
