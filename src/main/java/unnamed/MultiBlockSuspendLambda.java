/*
 * Runs one of twenty-six small coroutine bodies, chosen by stateId, inside a single class. invoke
 * never runs the current instance. It calls create, which builds a fresh copy bound to the given
 * continuation, then runs invokeSuspend on that copy with UnitResult.INSTANCE. Two-value variants
 * copy both captured values into the copy, while single-value variants take invoke's first
 * argument as the receiver. The bodies set fields on captured objects, deliver full-screen and
 * reward callbacks, delete a cache file under a trace, detach views, place an AdChoices icon and
 * fill a media slot, register a lifecycle observer and answer key and priority checks. Any
 * throwable from a body leaves through rethrow unchanged.
 */
package unnamed;

import ads_mobile_sdk.ae2;
import ads_mobile_sdk.ah3;
import ads_mobile_sdk.av0;
import ads_mobile_sdk.b82;
import ads_mobile_sdk.bt2;
import ads_mobile_sdk.cy0;
import ads_mobile_sdk.d6;
import ads_mobile_sdk.dn2;
import ads_mobile_sdk.eo2;
import ads_mobile_sdk.ev0;
import ads_mobile_sdk.ew1;
import ads_mobile_sdk.fo;
import ads_mobile_sdk.fv2;
import ads_mobile_sdk.fw0;
import ads_mobile_sdk.gp3;
import ads_mobile_sdk.h33;
import ads_mobile_sdk.h52;
import ads_mobile_sdk.hh3;
import ads_mobile_sdk.hr1;
import ads_mobile_sdk.hv0;
import ads_mobile_sdk.it1;
import ads_mobile_sdk.iw1;
import ads_mobile_sdk.j42;
import ads_mobile_sdk.k01;
import ads_mobile_sdk.mv0;
import ads_mobile_sdk.nj3;
import ads_mobile_sdk.ou0;
import ads_mobile_sdk.ov;
import ads_mobile_sdk.ph0;
import ads_mobile_sdk.q6;
import ads_mobile_sdk.rd1;
import ads_mobile_sdk.rg3;
import ads_mobile_sdk.rh3;
import ads_mobile_sdk.ry0;
import ads_mobile_sdk.s52;
import ads_mobile_sdk.t61;
import ads_mobile_sdk.td1;
import ads_mobile_sdk.tu0;
import ads_mobile_sdk.uo2;
import ads_mobile_sdk.uw0;
import ads_mobile_sdk.v82;
import ads_mobile_sdk.vd1;
import ads_mobile_sdk.we1;
import ads_mobile_sdk.wr3;
import ads_mobile_sdk.xh3;
import ads_mobile_sdk.xv;
import ads_mobile_sdk.zf1;
import ads_mobile_sdk.zt1;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;

// Suspend lambda whose body is selected by stateId; receiver and argument hold the captured values.
public final class MultiBlockSuspendLambda extends SuspendLambdaBase implements BinaryFunction {
    /**
     * Selects the body in create, invoke and invokeSuspend alike, so all three switches must list
     * the same ids; any id outside 0 to 24 is handled by the default branches.
     */
    public final int stateId;
    /**
     * Not final because single-value variants receive it after construction: create assigns
     * invoke's first argument here on the new copy.
     */
    public Object receiver;
    /**
     * The value captured when the template instance was built; create passes it on unchanged to
     * every copy.
     */
    public final Object argument;

    /**
     * Used for the variants whose receiver is a ph0 (ids 20, 19, 13 and 6); the first and third
     * constructors store the same fields in the same way.
     */
    public MultiBlockSuspendLambda(final ContinuationRef completion, final ph0 receiver, final Object argument, final int stateId) {
        super(2, completion);
        this.stateId = stateId;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Leaves receiver null; callers must assign it before invokeSuspend runs, as create does for
     * ids 0, 1, 2, 3, 5, 7, 10, 12, 16, 18 and the default.
     */
    public MultiBlockSuspendLambda(final Object argument, final ContinuationRef completion, final int stateId) {
        super(2, completion);
        this.stateId = stateId;
        this.argument = argument;
    }

    /**
     * Two-value form: both captured values are fixed at construction, so create ignores its value
     * parameter for these ids.
     */
    public MultiBlockSuspendLambda(final Object receiver, final Object argument, final ContinuationRef completion, final int stateId) {
        super(2, completion);
        this.stateId = stateId;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Builds the per-call instance; the template itself is never mutated, so one template can be
     * invoked repeatedly or concurrently without sharing receiver state between runs.
     */
    @Override public final ContinuationRef create(final Object value, final ContinuationRef completion) {
        switch(this.stateId) {
            // Any unlisted id ends up here and produces an instance with id 25, which again falls
            // to the default branches of invoke and invokeSuspend.
            default: {
                final MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda((ViewStateListener)this.argument, completion, 25);
                // Single-value variants: invoke's first argument becomes the receiver of the copy.
                lambda.receiver = value;
                return lambda;
            }
            case 24: {
                // Captured as a ViewParent here, but body 24 casts the receiver to ViewGroup, so
                // the captured parent must be a ViewGroup or that body throws ClassCastException.
                return new MultiBlockSuspendLambda((ViewParent)this.receiver, (v82)this.argument, completion, 24);
            }
            case 23: {
                return new MultiBlockSuspendLambda((b82)this.receiver, (q6)this.argument, completion, 23);
            }
            case 22: {
                return new MultiBlockSuspendLambda((JsonNode)this.receiver, (it1)this.argument, completion, 22);
            }
            case 21: {
                return new MultiBlockSuspendLambda((uo2)this.receiver, (FrameRequest)this.argument, completion, 21);
            }
            case 20: {
                return new MultiBlockSuspendLambda(completion, (ph0)this.receiver, (EarnedReward)this.argument, 20);
            }
            case 19: {
                return new MultiBlockSuspendLambda(completion, (ph0)this.receiver, (String)this.argument, 19);
            }
            case 18: {
                final MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda((AdFrameComponent)this.argument, completion, 18);
                lambda.receiver = value;
                return lambda;
            }
            case 17: {
                return new MultiBlockSuspendLambda((nj3)this.receiver, (Context)this.argument, completion, 17);
            }
            case 16: {
                final MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda((wr3)this.argument, completion, 16);
                lambda.receiver = value;
                return lambda;
            }
            case 15: {
                return new MultiBlockSuspendLambda((ae2)this.receiver, (String)this.argument, completion, 15);
            }
            case 14: {
                return new MultiBlockSuspendLambda((cy0)this.receiver, (k01)this.argument, completion, 14);
            }
            case 13: {
                return new MultiBlockSuspendLambda(completion, (ph0)this.receiver, (ShowEvent)this.argument, 13);
            }
            case 12: {
                final MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda((gp3)this.argument, completion, 12);
                lambda.receiver = value;
                return lambda;
            }
            case 11: {
                return new MultiBlockSuspendLambda((iw1)this.receiver, (ew1)this.argument, completion, 11);
            }
            case 10: {
                final MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda((j42)this.argument, completion, 10);
                lambda.receiver = value;
                return lambda;
            }
            case 9: {
                return new MultiBlockSuspendLambda((cy0)this.receiver, (Toolbar)this.argument, completion, 9);
            }
            case 8: {
                return new MultiBlockSuspendLambda((h33)this.receiver, (cy0)this.argument, completion, 8);
            }
            case 7: {
                final MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda((xv)this.argument, completion, 7);
                lambda.receiver = value;
                return lambda;
            }
            case 6: {
                return new MultiBlockSuspendLambda(completion, (ph0)this.receiver, (ShowError)this.argument, 6);
            }
            case 5: {
                final MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda((hr1)this.argument, completion, 5);
                lambda.receiver = value;
                return lambda;
            }
            case 4: {
                return new MultiBlockSuspendLambda((HostView)this.receiver, (BindRequest)this.argument, completion, 4);
            }
            case 3: {
                final MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda((Set)this.argument, completion, 3);
                lambda.receiver = value;
                return lambda;
            }
            case 2: {
                final MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda((ScopeTask)this.argument, completion, 2);
                lambda.receiver = value;
                return lambda;
            }
            case 1: {
                final MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda((LifecycleScopeObserver)this.argument, completion, 1);
                lambda.receiver = value;
                return lambda;
            }
            case 0: {
                final MultiBlockSuspendLambda lambda = new MultiBlockSuspendLambda((PriorityItem)this.argument, completion, 0);
                lambda.receiver = value;
                return lambda;
            }
        }
    }

    /**
     * Every branch is identical. The first argument goes to create as value, the second must be
     * the continuation, and the fresh copy runs with UnitResult.INSTANCE as its resume value. The
     * result of invokeSuspend is returned as is.
     */
    @Override public final Object invoke(final Object value, final Object o) {
        switch(this.stateId) {
            default: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 24: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 23: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 22: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 21: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 20: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 19: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 18: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 17: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 16: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 15: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 14: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 13: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 12: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 11: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 10: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 9: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 8: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 7: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 6: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 5: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 4: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 3: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 2: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 1: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
            case 0: {
                return ((MultiBlockSuspendLambda)this.create(value, (ContinuationRef)o)).invokeSuspend(UnitResult.INSTANCE);
            }
        }
    }

    /**
     * Runs the body for stateId on this copy, using receiver and argument as set by create. Most
     * bodies return UnitResult.INSTANCE. Bodies 0 and 3 return a Boolean, 15 returns a result
     * object, 18 returns a new bt2, 24 forwards another call's result, and 9 and 23 may return
     * null.
     */
    @Override public final Object invokeSuspend(final Object o) {
        try {
            switch(this.stateId) {
                default: {
                    // Each body first hands the resume value to ResultChecks.throwOnFailure before
                    // touching any captured value.
                    ResultChecks.throwOnFailure(o);
                    ((cy0)this.receiver).p = (ViewStateListener)this.argument;
                    return UnitResult.INSTANCE;
                }
                case 24: {
                    ResultChecks.throwOnFailure(o);
                    final ViewGroup parentGroup = (ViewGroup)this.receiver;
                    final v82 adView = (v82)this.argument;
                    // Detaches the view from the captured parent before building again. The
                    // context comes from adView.M.b(), falling back to adView.a when that yields
                    // null, and whatever adView.a returns becomes this body's result.
                    parentGroup.removeView(adView.g());
                    final Context context = adView.M.b();
                    return adView.a(context == null ? adView.a : context);
                }
                case 23: {
                    ResultChecks.throwOnFailure(o);
                    // The session-finishing action runs synchronously. An Exception from it is
                    // reported under the tag FinishOmidSession and turned into a null result
                    // rather than propagated, so only a successful run returns
                    // UnitResult.INSTANCE.
                    final s52 omidHelper = ((b82)this.receiver).f;
                    final q6 omidSession = (q6)this.argument;
                    final ah3 errorReporter = omidHelper.f;
                    final h52 finishAction = new h52(omidSession, 0);
                    try {
                        finishAction.invoke();
                        return UnitResult.INSTANCE;
                    }
                    catch (Exception ex) {
                        errorReporter.a("FinishOmidSession", ex);
                        return null;
                    }
                }
                case 22: {
                    ResultChecks.throwOnFailure(o);
                    final JsonNode config = (JsonNode)this.receiver;
                    // it1.v ends up holding the string stored under watermark_overlay_png_base64.
                    // It falls back to the same empty default when the config is null or the
                    // lookup or conversion throws, so the field is written on every path.
                    String watermark = "";
                    if (config != null) {
                        try {
                            watermark = config.get("watermark_overlay_png_base64").asString();
                            ((it1)this.argument).v = watermark;
                            return UnitResult.INSTANCE;
                        }
                        catch (Exception ex) {
                            ((it1)this.argument).v = "";
                            return UnitResult.INSTANCE;
                        }
                    }
                    ((it1)this.argument).v = "";
                    return UnitResult.INSTANCE;
                }
                case 21: {
                    ResultChecks.throwOnFailure(o);
                    final JobContextKey jobKey = JobContextKey.INSTANCE;
                    final ScopeElementKey elementKey = ScopeElementKey.INSTANCE;
                    // Each launched scope combines ContextDefaults.BASE with this coroutine's
                    // context and then drops three keys, including the job key. The launched work
                    // therefore does not carry this coroutine's job element.
                    final ExcludedContextKey excludedKey = rh3.b;
                    final uo2 controller = (uo2)this.receiver;
                    // A pending vd1 on the controller is consumed once. Two coroutines receive it,
                    // one together with the FrameRequest argument, and then the field is cleared
                    // so the next run takes the eo2 path instead.
                    final vd1 pending = controller.x;
                    if (pending != null) {
                        final FrameRequest request = (FrameRequest)this.argument;
                        final ScopeContext baseContext = ContextDefaults.BASE;
                        CoroutineLauncher.launch(Scopes.create(baseContext.plus(this.getContext()).minusKey(excludedKey).minusKey(elementKey).minusKey(jobKey)), null, null, new AuxSuspendLambda(null, pending, request), 3);
                        CoroutineLauncher.launch(Scopes.create(baseContext.plus(this.getContext()).minusKey(excludedKey).minusKey(elementKey).minusKey(jobKey)), null, null, new dn2(pending, null, 2), 3);
                        // Clearing happens after both launches. The launched lambdas already hold
                        // the local reference, so clearing the field does not affect them.
                        controller.x = null;
                    }
                    else {
                        CoroutineLauncher.launch(Scopes.create(ContextDefaults.BASE.plus(this.getContext()).minusKey(excludedKey).minusKey(elementKey).minusKey(jobKey)), null, null, new eo2(controller, null, 1), 3);
                    }
                    return UnitResult.INSTANCE;
                }
                case 20: {
                    ResultChecks.throwOnFailure(o);
                    final ph0 receiver = (ph0)this.receiver;
                    RewardListener listener;
                    // The listener is read under the ph0 monitor but invoked after the lock is
                    // released, so the reward callback runs without holding that monitor.
                    synchronized (receiver) {
                        listener = receiver.n;
                    }
                    if (listener != null) {
                        listener.onUserEarnedReward((EarnedReward)this.argument);
                    }
                    return UnitResult.INSTANCE;
                }
                case 19: {
                    ResultChecks.throwOnFailure(o);
                    // Only acquires and releases the ad state's monitor.
                    synchronized ((ph0)this.receiver) {}
                    return UnitResult.INSTANCE;
                }
                case 18: {
                    ResultChecks.throwOnFailure(o);
                    final td1 frameData = (td1)this.receiver;
                    final AdFrameComponent component = (AdFrameComponent)this.argument;
                    // controllerProvider.get() is called twice: once to read y and once for the
                    // controller passed to bt2. The receiver given at invoke time becomes the
                    // bt2's first value.
                    final fv2 adFrame = ((uo2)component.controllerProvider.get()).y;
                    final uo2 controller = (uo2)component.controllerProvider.get();
                    return new bt2(frameData, adFrame, controller);
                }
                case 17: {
                    ResultChecks.throwOnFailure(o);
                    ((nj3)this.receiver).a((Context)this.argument);
                    return UnitResult.INSTANCE;
                }
                case 16: {
                    ResultChecks.throwOnFailure(o);
                    ((cy0)this.receiver).b().r = (wr3)this.argument;
                    return UnitResult.INSTANCE;
                }
                case 15: {
                    ResultChecks.throwOnFailure(o);
                    final d6 cache = ((ae2)this.receiver).b;
                    final String fileName = (String)this.argument;
                    final fw0 traceName = fw0.CUI_NAME_PERSISTENT_CACHE_FILE_DELETE;
                    // The trace is opened before the deletion and closed on both the normal and
                    // the exceptional path: trace.close() below on success,
                    // CloseableHelper.closeFinally in the handler.
                    final rg3 trace = hh3.a(traceName, TraceOptions.DEFAULT, true);
                    Object result;
                    try {
                        deleteFile: {
                            // cache.b caches the directory check. exists() is only called while
                            // the flag is false, and once it has been set true this body never
                            // checks the directory again.
                            if (!cache.b) {
                                cache.b = cache.a.exists();
                                if (!cache.b) {
                                    result = new ev0("Cache directory not found", 1);
                                    break deleteFile;
                                }
                            }
                            // Outcomes in order: an ev0 for a missing directory, an unresolvable
                            // name (cache.b returned null), a missing file or a failed delete, and
                            // an hv0 wrapping UnitResult.INSTANCE when File.delete succeeds.
                            final File file = cache.b(fileName);
                            if (file == null) {
                                result = new ev0("Invalid filename", 1);
                            }
                            else if (!file.exists()) {
                                result = new ev0("File not found", 1);
                            }
                            else if (file.delete()) {
                                result = new hv0(UnitResult.INSTANCE);
                            }
                            else {
                                result = new ev0("Failed to delete file", 1);
                            }
                        }
                        // Only results that are av0 instances are passed to xh3.a. The result
                        // itself is returned either way.
                        if (result instanceof av0) {
                            xh3.a((av0)result, false);
                        }
                    }
                    catch (Throwable e) {
                        // trace.b sees every throwable first. A PassthroughException then leaves
                        // before trace.a runs, while all others also reach trace.a and are mapped
                        // by the first matching type.
                        try {
                            trace.b(e);
                            if (e instanceof PassthroughException) {
                                throw e;
                            }
                            trace.a(e);
                            // Mapping order matters: ConvertibleException becomes uw0,
                            // CancellationException becomes ou0, mv0 passes through unchanged, and
                            // anything else is wrapped in tu0.
                            if (e instanceof ConvertibleException) {
                                throw new uw0((ConvertibleException)e);
                            }
                            if (e instanceof CancellationException) {
                                throw new ou0((CancellationException)e);
                            }
                            if (e instanceof mv0) {
                                throw e;
                            }
                            throw new tu0(e);
                        }
                        catch (Throwable propagated) {
                            // Every path of the inner try throws, so this handler always runs. It
                            // closes the trace with the propagating throwable and rethrows it, and
                            // the method never reaches trace.close() after an exception.
                            try {
                                throw propagated;
                            }
                            finally {
                                CloseableHelper.closeFinally(trace, propagated);
                            }
                        }
                    }
                    trace.close();
                    return result;
                }
                case 14: {
                    ResultChecks.throwOnFailure(o);
                    final cy0 validatorView = (cy0)this.receiver;
                    // The view is hidden before the removal attempt.
                    validatorView.setVisibility(View.GONE);
                    final k01 validator = (k01)this.argument;
                    // Two managers may be involved: the one from validator.b and, when the asset
                    // root view's context is an Activity, that activity's WindowManager. Either
                    // may be null.
                    final WindowManager windowManager = (WindowManager)validator.b.a.get();
                    final AssetViewProvider provider = ((zt1)validator.c.get()).c.get();
                    Context context;
                    View assetView;
                    // A null provider or a null root view both leave the context null, which in
                    // turn leaves the activity and its WindowManager null.
                    if (provider != null && (assetView = ((ew1)provider).c()) != null) {
                        context = assetView.getContext();
                    }
                    else {
                        context = null;
                    }
                    Activity activity;
                    if (context instanceof Activity) {
                        activity = (Activity)context;
                    }
                    else {
                        activity = null;
                    }
                    WindowManager activityWindowManager;
                    if (activity != null) {
                        activityWindowManager = activity.getSystemService(WindowManager.class);
                    }
                    else {
                        activityWindowManager = null;
                    }
                    // A null window token means the view is not attached to any window, so removal
                    // is skipped and only a message is logged. An attached view is passed to
                    // removeView on each non-null manager in turn.
                    if (validatorView.getWindowToken() != null) {
                        if (windowManager != null) {
                            windowManager.removeView(validatorView);
                        }
                        if (activityWindowManager != null) {
                            activityWindowManager.removeView(validatorView);
                        }
                    }
                    else {
                        xh3.a("Failed to remove validator from WindowManager", null, 6);
                    }
                    return UnitResult.INSTANCE;
                }
                case 13: {
                    ResultChecks.throwOnFailure(o);
                    // Delivered only if ph0.a() yields a callback; with none registered, the show
                    // event is dropped and the body still returns UnitResult.INSTANCE.
                    final FullScreenCallback callback = ((ph0)this.receiver).a();
                    if (callback != null) {
                        callback.onAdShowedFullScreenContent((ShowEvent)this.argument);
                    }
                    return UnitResult.INSTANCE;
                }
                case 12: {
                    ResultChecks.throwOnFailure(o);
                    ((cy0)this.receiver).q = (gp3)this.argument;
                    return UnitResult.INSTANCE;
                }
                case 11: {
                    ResultChecks.throwOnFailure(o);
                    final iw1 renderer = (iw1)this.receiver;
                    final ew1 assetViews = (ew1)this.argument;
                    // A missing settings object or a failing getObject both leave attribution
                    // null, which disables publisher rendering for this run.
                    final JsonNode settings = renderer.h;
                    final it1 assets = renderer.c;
                    JsonNode attribution;
                    if (settings != null) {
                        try {
                            attribution = settings.getObject("attribution");
                        }
                        catch (Exception ex) {
                            attribution = null;
                        }
                    }
                    else {
                        attribution = null;
                    }
                    // Publisher-provided AdChoices container, used only when publisher rendering is allowed.
                    ViewGroup publisherFrame = null;
                    if (attribution != null) {
                        boolean allowPubRendering;
                        try {
                            // Any failure reading allow_pub_rendering counts as false. Even when
                            // it is true, the asset stored under 3011 is used only if it is an
                            // AdChoicesFrame, otherwise hasPublisherFrame stays false.
                            allowPubRendering = attribution.get("allow_pub_rendering").asBoolean();
                        }
                        catch (Exception ex) {
                            allowPubRendering = false;
                        }
                        if (allowPubRendering) {
                            final View view = assetViews.b("3011");
                            if (view instanceof AdChoicesFrame) {
                                publisherFrame = (AdChoicesFrame)view;
                            }
                        }
                    }
                    final boolean hasPublisherFrame = publisherFrame != null;
                    // The AdChoices step needs a context from the root asset view; without one,
                    // that whole step is skipped but the media step below still runs.
                    final View rootView = assetViews.c();
                    Context context;
                    if (rootView != null) {
                        context = rootView.getContext();
                    }
                    else {
                        context = null;
                    }
                    if (context != null) {
                        // Starts as wrap-content with no alignment. Corner rules are added only
                        // when no publisher frame exists, so a publisher frame keeps its own
                        // layout for the icon.
                        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        View adChoicesView = assets.t;
                        // A ready-made view in assets.t takes priority over building one from
                        // assets.h. Its layout params are replaced only when there is no publisher
                        // frame and a placement is set.
                        if (adChoicesView != null) {
                            if (!hasPublisherFrame) {
                                final AdChoicesPlacement placement = assets.u;
                                if (placement != null) {
                                    switch (placement) {
                                        case TOP_LEFT: {
                                            // Each corner combines one vertical
                                            // and one horizontal rule.
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                            break;
                                        }
                                        case BOTTOM_LEFT: {
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                            break;
                                        }
                                        case BOTTOM_RIGHT: {
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            break;
                                        }
                                        case TOP_RIGHT: {
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            break;
                                        }
                                        // An unlisted placement adds no rules, so the icon keeps
                                        // plain wrap-content params with no corner alignment.
                                        default: {
                                            break;
                                        }
                                    }
                                    adChoicesView.setLayoutParams(layoutParams);
                                }
                            }
                        }
                        else {
                            // Without a prebuilt view or icon data, adChoicesView stays null and
                            // nothing is attached or registered.
                            final rd1 iconData = assets.h;
                            if (iconData == null) {
                                adChoicesView = null;
                            }
                            else {
                                if (!hasPublisherFrame) {
                                    // Example: a placement of BOTTOM_RIGHT adds
                                    // ALIGN_PARENT_BOTTOM and ALIGN_PARENT_RIGHT before the params
                                    // are handed to the new t61.
                                    switch (iconData.g) {
                                        case TOP_LEFT: {
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                            break;
                                        }
                                        case BOTTOM_LEFT: {
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                            break;
                                        }
                                        case BOTTOM_RIGHT: {
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            break;
                                        }
                                        case TOP_RIGHT: {
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            break;
                                        }
                                        default: {
                                            break;
                                        }
                                    }
                                }
                                adChoicesView = new t61(context, iconData, layoutParams);
                                final ov flags = renderer.d;
                                // The content description comes from the flag store under
                                // gads:ad_choices_content_description, with Ad Choices Icon as the
                                // default passed alongside.
                                adChoicesView.setContentDescription((String)flags.a("gads:ad_choices_content_description", "Ad Choices Icon", fo.a$23));
                            }
                        }
                        if (adChoicesView != null) {
                            // Detaching first is required because Android rejects adding a view
                            // that still has a parent. A view reused across runs is moved rather
                            // than duplicated.
                            final ViewGroup parent = (ViewGroup)adChoicesView.getParent();
                            if (parent != null) {
                                parent.removeView(adChoicesView);
                            }
                            // A publisher frame is emptied first so it holds only this icon.
                            // Otherwise a new full-size wrapper is added to the container from
                            // assetViews.d(), and is left unattached when that is null.
                            if (hasPublisherFrame) {
                                if (publisherFrame != null) {
                                    publisherFrame.removeAllViews();
                                }
                                if (publisherFrame != null) {
                                    publisherFrame.addView(adChoicesView);
                                }
                            }
                            else {
                                final AdChoicesFrame frame = new AdChoicesFrame(context);
                                // The wrapper fills its container and the
                                // rules above position the icon inside it.
                                frame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                frame.addView(adChoicesView);
                                final ViewGroup container = assetViews.d();
                                if (container != null) {
                                    container.addView(frame);
                                }
                            }
                            // The icon is registered under 3012 in both cases, even when the
                            // container was null and the wrapper was never attached.
                            assetViews.a(adChoicesView, "3012");
                        }
                    }
                    // Only a ViewGroup can host media, so any other view stored under 3010 is
                    // treated as absent.
                    final View mediaSlot = assetViews.b("3010");
                    ViewGroup mediaGroup;
                    if (mediaSlot instanceof ViewGroup) {
                        mediaGroup = (ViewGroup)mediaSlot;
                    }
                    else {
                        mediaGroup = null;
                    }
                    // This coroutine is launched on renderer.b before the synchronous handling
                    // below, and it runs even when mediaGroup is null.
                    CoroutineLauncher.launch(renderer.b, null, null, new AuxSuspendLambda(renderer, mediaGroup, null, 19), 3);
                    if (mediaGroup != null) {
                        // When renderer.a accepts the group, the only further step is giving
                        // assets.j, if present, an AssetViewLambda over these asset views. On
                        // rejection, the group is cleared and can receive a static image instead.
                        if (renderer.a(mediaGroup)) {
                            final cy0 webView = assets.j;
                            if (webView != null) {
                                webView.u = new AssetViewLambda(assetViews, 0);
                            }
                        }
                        else {
                            mediaGroup.removeAllViews();
                            final View mediaRootView = assetViews.c();
                            if (mediaRootView != null) {
                                final Context imageContext = mediaRootView.getContext();
                                final we1 images = renderer.e;
                                final zf1 image = images.a.f;
                                Drawable drawable;
                                // With no image or no drawable, the cleared media group stays
                                // empty.
                                if (image != null) {
                                    drawable = image.a;
                                }
                                else {
                                    drawable = null;
                                }
                                if (drawable != null) {
                                    final ImageView imageView = new ImageView(imageContext);
                                    imageView.setImageDrawable(drawable);
                                    final ImageView.ScaleType scaleType = assetViews.e();
                                    // The scale type comes from assetViews.e(), falling back to
                                    // iw1.i when it returns null. The image view fills the media
                                    // group.
                                    imageView.setScaleType(scaleType == null ? iw1.i : scaleType);
                                    imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                    mediaGroup.addView(imageView);
                                }
                            }
                        }
                    }
                    return UnitResult.INSTANCE;
                }
                case 10: {
                    ResultChecks.throwOnFailure(o);
                    // The database arrives as the receiver at invoke time, and the j42 argument
                    // was captured; both are handed straight to j42.a.
                    j42.a((j42)this.argument, (SQLiteDatabase)this.receiver);
                    return UnitResult.INSTANCE;
                }
                case 9: {
                    ResultChecks.throwOnFailure(o);
                    final String url = ((cy0)this.receiver).getUrl();
                    Object result;
                    // A null URL leaves the toolbar untouched and makes this body return null
                    // instead of UnitResult.INSTANCE, so callers can tell whether a subtitle was
                    // set.
                    if (url != null) {
                        ((Toolbar)this.argument).setSubtitle(url);
                        result = UnitResult.INSTANCE;
                    }
                    else {
                        result = null;
                    }
                    return result;
                }
                case 8: {
                    // Calls getAndSet(true) on c.h of the h33 receiver, discarding its return
                    // value, and only then makes the cy0 argument visible.
                    ResultChecks.throwOnFailure(o);
                    ((h33)this.receiver).c.h.getAndSet(true);
                    ((cy0)this.argument).setVisibility(View.VISIBLE);
                    return UnitResult.INSTANCE;
                }
                case 7: {
                    ResultChecks.throwOnFailure(o);
                    final ry0 state = ((cy0)this.receiver).b();
                    final boolean enabled = ((xv)this.argument).u;
                    // Writes the u value of the xv argument through the o delegate of the
                    // receiver's b() state, passing ry0.w[3] along with it.
                    state.o.setValue(state, ry0.w[3], enabled);
                    return UnitResult.INSTANCE;
                }
                case 6: {
                    ResultChecks.throwOnFailure(o);
                    // Same shape as body 13 but for the failure callback; nothing happens when
                    // ph0.a() returns null.
                    final FullScreenCallback callback = ((ph0)this.receiver).a();
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent((ShowError)this.argument);
                    }
                    return UnitResult.INSTANCE;
                }
                case 5: {
                    ResultChecks.throwOnFailure(o);
                    ((cy0)this.receiver).b().q = (hr1)this.argument;
                    return UnitResult.INSTANCE;
                }
                case 4: {
                    ResultChecks.throwOnFailure(o);
                    final HostView hostView = (HostView)this.receiver;
                    final BindRequest request = (BindRequest)this.argument;
                    final Context context = hostView.getContext();
                    // The bind target activity is the host view's own context when that is an
                    // Activity, and null for any other context.
                    hostView.bind(request, context instanceof Activity ? (Activity)context : null);
                    return UnitResult.INSTANCE;
                }
                case 3: {
                    ResultChecks.throwOnFailure(o);
                    // Gathers the name of every stored key into a list presized from the key set.
                    // contains on that list is linear, so the check below costs about keys times
                    // required names.
                    final Iterable iterable = ((KeyedStore)this.receiver).asMap().keySet();
                    final ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                    final Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        list.add(((NamedKey)iterator.next()).name);
                    }
                    final Set requiredNames = (Set)this.argument;
                    // The sentinel set short-circuits to true without comparing any names.
                    if (requiredNames == SentinelSet.INSTANCE) {
                        return true;
                    }
                    // True when at least one required name is missing from the stored keys.
                    for (final Object name : requiredNames) {
                        if (!list.contains(name)) {
                            return true;
                        }
                    }
                    // Example: stored names a and b with required a and c returns true because c
                    // is missing. Required a alone returns false, and an empty required set also
                    // returns false.
                    return false;
                }
                case 2: {
                    ResultChecks.throwOnFailure(o);
                    // This block never completes normally.
                    throw null;
                }
                case 1: {
                    ResultChecks.throwOnFailure(o);
                    final CoroutineScopeRef scope = (CoroutineScopeRef)this.receiver;
                    final LifecycleScopeObserver observer = (LifecycleScopeObserver)this.argument;
                    final LifecycleRef lifecycle = observer.lifecycle;
                    // Any state ordered at or after INITIALIZED registers the observer. An earlier
                    // state skips registration and cancels the scope's job instead.
                    if (lifecycle.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(observer);
                        return UnitResult.INSTANCE;
                    }
                    // A context without a job element yields null, and then nothing is cancelled.
                    final JobRef job = (JobRef)scope.getCoroutineContext().get(JobContextKey.INSTANCE);
                    if (job != null) {
                        job.cancel(null);
                    }
                    return UnitResult.INSTANCE;
                }
                case 0: {
                    ResultChecks.throwOnFailure(o);
                    final PriorityItem item = (PriorityItem)this.receiver;
                    // True only for a FlaggedPriorityItem whose priority does not exceed the
                    // argument's. Example: 3 against 5 gives true, 5 against 3 gives false, and a
                    // plain PriorityItem is always false.
                    return item instanceof FlaggedPriorityItem && !(item.priority > ((PriorityItem)this.argument).priority);
                }
            }
        }
        catch (Throwable thrown) {
            // Any throwable from a body, checked or not, leaves with its original type and
            // identity; rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no conversion or ClassCastException happens
        // here, and the original object is thrown as is. The RuntimeException return type only
        // lets callers write throw rethrow(x) so the compiler sees the branch end.
        throw (T)thrown;
    }
}
