/*
 * Gives app screens a fragment base that pushes lifecycle steps into a BehaviorSubject for
 * RxLifecycle binding, and forwards UI requests (loading screens, message fragments, soft
 * keyboard) to the host activity saved in onAttach. Popups are built by small Runnable classes
 * that run on the activity's UI thread and read this fragment's activity and errorDialog fields
 * directly. onCreateAnimation picks the transition and attaches AnimationEndListener, which after
 * an enter animation posts FinishAnimRunnable to call onFinishAnim. Permission results pass
 * through an AspectJ around-closure before the Fragment implementation handles them.
 */
package com.syvazo.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.aop.android.aspect.AndroidAspect;
import com.syvazo.module.login.LoadingFragment;
import com.syvazo.module.main.view.BaseMainActivity;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.main.view.ReadyToArmDialogFragment;
import com.syvazo.module.settting.ui.BaseToastFragment;
import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.nova.R;
import com.syvazo.util.Logger;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

/**
 * Base for screens whose host is a BaseMainActivity or a MainActivity. Each lifecycle
 * callback publishes a FragmentEvent so Rx subscriptions can end at a chosen step.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Uses the runtime class, so a subclass logs under its own fully qualified name rather than
     * BaseFragment's.
     */
    public final String TAG = getClass().getName();

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so RxLifecycle can see the
     * current step when a stream is bound late.
     */
    private final rx.subjects.BehaviorSubject<FragmentEvent> lifecycleSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Makes initDialog and initListener run once per instance, even when onViewCreated runs again
     * for a recreated view.
     */
    private boolean needsInit = true;

    /**
     * Optional overrides checked first by onCreateAnimation; null means fall back to the built-in
     * animations.
     */
    Animation baseEnterAnim = null;
    Animation baseOuterAnim = null;

    /**
     * Set in onAttach and not cleared in onDetach; the popup methods call runOnUiThread on it, so
     * they require the fragment to have been attached.
     */
    Activity activity;

    /**
     * Bound to the Looper of the thread that constructs the fragment; finishAnimRunnable is posted
     * here.
     */
    Handler handler = new Handler();

    /**
     * A single shared instance, posted again after each enter animation.
     */
    Runnable finishAnimRunnable = new FinishAnimRunnable(this);

    /*************************
     * AlertDialogs
     ************************/
    CustomAlertDialog errorDialog;

    /**
     * Hides the subject behind asObservable, so callers can observe events but cannot push them.
     */
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    /**
     * Completes the bound stream when the given event is emitted, for example DESTROY_VIEW stops a
     * view-updating subscription as the view goes away.
     */
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * RxLifecycle picks the end event from the latest one, for example a subscription made after
     * START ends at STOP.
     */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindFragment(lifecycleSubject);
    }

    /**
     * Can be called from any thread, since the CustomAlertDialog is built on the UI thread; it is
     * a dialog with an OK button, not an Android Toast.
     */
    public final void showToast(final String message) {
        activity.runOnUiThread( new ToastRunnable( this,message));
    }

    public final void showToast(int tipRes) {
    }

    public final void showSuccess() {
        activity.runOnUiThread(new SuccessRunnable( this));
    }

    /**
     * ErrorRunnable dismisses any error dialog still showing before building a new one, so
     * repeated failures leave one on screen.
     */
    public final void showErrorToast() {
        activity.runOnUiThread( new ErrorRunnable( this));
    }

    /**
     * Any exception, such as a null delegate activity, is swallowed, so the call then does
     * nothing.
     */
    public void toOpenInput() {
        try {
            InputMethodManager imn = (InputMethodManager) getDelegateActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imn.showSoftInput(getDelegateActivity().getCurrentFocus(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * When nothing has focus, getCurrentFocus returns null and the exception is swallowed, so the
     * call does nothing.
     */
    public void toCloseInput() {
        try {
            InputMethodManager imm = (InputMethodManager) getDelegateActivity().getSystemService(Context.INPUT_METHOD_SERVICE); //隐藏键盘
            imm.hideSoftInputFromWindow(getDelegateActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * Precondition: the host must be a BaseMainActivity, because getDelegateActivity returns
     * null otherwise.
     */
    public final void showMsgFragment(String message, boolean showCancelButton, String leftButton,
                                      String rightButton) {
        getDelegateActivity().addCommonFragment(BaseToastFragment.newInstance(message, showCancelButton, leftButton, rightButton));
    }

    /**
     * Passes an empty text, so the loading screen shows no message.
     */
    public final void showLoadingFragment(final int type) {
        getDelegateActivity().showLoadingFragment(type, "");
    }

    /**
     * These timeout variants need a MainActivity host specifically; getMainActivity returns null
     * for any other BaseMainActivity.
     */
    public final void showTimeOutLoadinFramgment() {
        getMainActivity().showTimeOutLoadinFramgment();
    }

    public final void showTimeOutLoadinFramgmentWithErrorAlert() {
        getMainActivity().showTimeOutLoadinFramgmentWithErrorAlert();
    }

    public final void closeTimeOutLoadinFramgmentWithErrorAlert() {
        getMainActivity().closeTimeOutLoadinFramgmentWithErrorAlert();
    }

    public final void showBlueTimeOutLoadinFramgment() {
        getMainActivity().showBlueTimeOutLoadinFramgment();
    }
    public final void showTimeOutLoadinFramgmentWithBack() {
        getMainActivity().showTimeOutLoadinFramgmentWithBack();
    }
    public final void showBlueTimeOutLoadinFramgmentWithBack() {
        getMainActivity().showBlueTimeOutLoadinFramgmentWithBack();
    }

    final public void showLoadingFragment(int type, String text) {
        getDelegateActivity().showLoadingFragment(type, text);
    }

    final public void closeLoadingFragment() {
        getDelegateActivity().closeLoadingFragment();
    }

    /**
     * Same as logInfo: logs at info level under TAG.
     */
    public final void i(String info) {
        Logger.i(TAG, info);
    }

    public final void logInfo(String info) {
        Logger.i(TAG, info);
    }

    /**
     * Goes through Logger.log rather than Logger.i.
     */
    public final void log(String info) {
        Logger.log(TAG, info);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // ATTACH is published before the field is set, so a subscriber that reacts at once still
        // sees the previous activity value.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        this.activity = activity;

    }

    public Animation getBaseEnterAnim() {
        return baseEnterAnim;
    }

    public void setBaseEnterAnim(Animation baseEnterAnim) {
        this.baseEnterAnim = baseEnterAnim;
    }

    public Animation getBaseOuterAnim() {
        return baseOuterAnim;
    }

    public void setBaseOuterAnim(Animation baseOuterAnim) {
        this.baseOuterAnim = baseOuterAnim;
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Order of choice: a custom enter or exit animation from the setters wins; otherwise
        // LoadingFragment fades, ReadyToArmDialogFragment gets none, and every other fragment uses
        // fragment_slide_left_enter or fragment_slide_right_exit.
        Animation result;
        if (baseEnterAnim != null && enter) {
            result = baseEnterAnim;
        } else {
            if (baseOuterAnim != null && !enter) {
                result = baseOuterAnim;
            } else {
                if (this instanceof LoadingFragment) {
                    if (enter) {
                        result = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
                    } else {
                        result = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
                    }
                    // Replaces the platform fade duration with 200 ms.
                    result.setDuration(200);
                } else if (this instanceof ReadyToArmDialogFragment) {
                    // Returning here skips the listener, so this fragment gets no onFinishAnim
                    // call from a transition.
                    return null;
                } else {
                    if (enter) {
                        result = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_slide_left_enter);
                    } else {
                        result = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_slide_right_exit);
                    }
                }
            }
        }

        // The listener replaces any earlier one on a reused custom animation; the enter flag
        // decides whether onFinishAnim gets posted.
        result.setAnimationListener(new AnimationEndListener( this,enter));
        return result;
    }

    /**
     * Returns null before attach or when the host is not a BaseMainActivity; showLoadingFragment,
     * closeLoadingFragment and showMsgFragment dereference the result directly.
     */
    public BaseMainActivity getDelegateActivity() {
        if (this.activity == null) {
            return null;
        }

        if (this.activity instanceof BaseMainActivity) {
            return (BaseMainActivity) activity;
        }

        return null;
    }

    /**
     * Same rule as getDelegateActivity but for MainActivity, which the timeout and permission
     * helpers call through.
     */
    public MainActivity getMainActivity() {
        if (this.activity == null) {
            return null;
        }

        if (this.activity instanceof MainActivity) {
            return (MainActivity) activity;
        }

        return null;
    }

    /**
     * Casts without a check, so the host must be a BaseMainActivity or a ClassCastException is
     * thrown.
     */
    public void removeSelf() {
        ((BaseMainActivity) activity).removeCommonFragmentAndData(this, true);
    }

    /**
     * Final, so every subclass publishes CREATE.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Final: publishes CREATE_VIEW, then does the one-time dialog and listener setup guarded by
     * needsInit.
     */
    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);

        if (needsInit) {
            initDialog();
            initListener();
            needsInit = false;
        }
    }

    /**
     * START and RESUME are published after super, but PAUSE, STOP, DESTROY_VIEW, DESTROY and
     * DETACH before it, so bound streams end before the Fragment tears down.
     */
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    /**
     * Empty hooks for subclasses; of these, only initListener and initDialog are called inside
     * this class, from onViewCreated.
     */
    public void initView(View createdView, @Nullable Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initDialog() {
    }

    public void onEnterFragment() {
    }

    public void onPauseFragment() {
    }

    public void onExitFragment() {
    }

    /**
     * Reached through FinishAnimRunnable 200 ms after an enter animation ends, on the handler's
     * thread.
     */
    public void onFinishAnim() {
    }

    private View rootView;

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);

        // Hides the soft keyboard while the activity can still report the focused view's window
        // token.
        toCloseInput();
        super.onDestroyView();
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

    }

    public boolean onBackPressed() {
        return false;
    }

    public void onWindowFocusChanged(boolean isShowing) {

    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    /*************************** Permission *******************************/
    public static final int REQUEST_PERMISSION_CAMERA_CODE = 1;
    /**
     * Request codes passed to requestPermissions and matched in
     * invokeSuperOnRequestPermissionsResult; they must stay distinct.
     */
    public static final int REQUEST_PERMISSION_AUDIO_CODE = 2;
    public static final int REQUEST_PERMISSION_LOCATION_CODE = 3;

    /**
     * Calls setNotNeedToLogin(true) on the host before the system dialog and needs a MainActivity
     * host; storage, camera and coarse location are asked for together under the camera code.
     */
    public void requestCameraPermission() {
        getMainActivity().setNotNeedToLogin(true);
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                REQUEST_PERMISSION_CAMERA_CODE);
    }

    /**
     * Same pattern as requestCameraPermission, asking for fine and coarse location under the
     * location code.
     */
    public void requestLocationPermisiions() {
        getMainActivity().setNotNeedToLogin(true);
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                REQUEST_PERMISSION_LOCATION_CODE);
    }

    /**
     * Packs the arguments and a JoinPoint into a PermissionsResultClosure and hands it to the
     * AndroidAspect advice; running the closure is what reaches
     * invokeSuperOnRequestPermissionsResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is boxed because the join point and closure carry arguments as Object
        // arrays.
        JoinPoint joinPoint = Factory.makeJP(permissionsJoinPoint, this, this, new Object[]{Conversions.intObject(requestCode), permissions, grantResults});
        // Closure state order is fragment, requestCode, permissions, grantResults, joinPoint;
        // PermissionsResultClosure.run unpacks by these indexes, so both must change together.
        AndroidAspect.aspectOf().weaveJoinPoint(new PermissionsResultClosure(new Object[]{this, Conversions.intObject(requestCode), permissions, grantResults, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    // Woven body of onRequestPermissionsResult, run through the aspect's closure
    static final void invokeSuperOnRequestPermissionsResult(BaseFragment fragment, int requestCode, String[] permissions, int[] grantResults, JoinPoint joinPoint) {
        // A static method cannot call super, so the private instance bridge runs the Fragment
        // implementation first.
        fragment.callSuperOnRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_AUDIO_CODE:

                break;
            case REQUEST_PERMISSION_CAMERA_CODE:
                // The length test makes an empty result array count as not granted, and only the
                // first requested permission is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
            case REQUEST_PERMISSION_LOCATION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
        }
    }

    /**
     * Exists only so the static woven body can reach super.onRequestPermissionsResult.
     */
    private void callSuperOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Describes the method-execution join point; it is built once in the static initializer and
     * reused on every call.
     */
    private static JoinPoint.StaticPart permissionsJoinPoint = null;

    static {
        initPermissionsJoinPoint();
    }

    private static void initPermissionsJoinPoint() {
        Factory permissionsFactory = new Factory("BaseFragment.java", BaseFragment.class);
        // The signature arguments give the modifier flags (1 is public), the method name, the
        // declaring type, parameter types in JVM descriptor form, parameter names, exceptions and
        // the return type.
        permissionsJoinPoint = permissionsFactory.makeSJP("method-execution", permissionsFactory.makeMethodSig(
                "1", "onRequestPermissionsResult",
                "com.syvazo.module.BaseFragment",
                "int:[Ljava.lang.String;:[I", "requestCode:permissions:grantResults", "", "void"), 464);

    }
}
