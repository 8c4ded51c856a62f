/*
 * Keeps a stack of overlay fragments in the common_container view and gives the screens built on
 * it loading overlays, timeouts and alert dialogs. commonFragments and commonFragmentNames are
 * parallel lists in push order, and the last entry is the top. addCommonFragment pushes a
 * fragment. popCommonFragment, removeCommonFragmentAndData, removeToFragment and
 * removeAllCommonFragment take fragments off and keep both lists aligned. When a fragment other
 * than a LoadingFragment leaves through pop or removeCommonFragmentAndData, the new top gets
 * onEnterFragment. The loading helpers remember one LoadingFragment and close any previous one
 * before showing the next; their timers either just close it or close it and then show an error
 * alert.
 */
package com.syvazo.module.main.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;

import com.syvazo.module.BaseActivity;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.login.LoadingFragment;
import com.syvazo.module.settting.ui.CommonDialogCancelListener;
import com.syvazo.module.settting.ui.CommonDialogOkListener;
import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.nova.R;

import java.util.ArrayList;

public class BaseMainActivity extends BaseActivity {
    /**
     * Holds the overlay from the most recent showLoadingFragment call. It is never cleared after
     * closing, so closeLoadingFragment keeps acting on this same instance until a new one replaces
     * it.
     */
    private LoadingFragment loadingFragment;

    /**
     * Index i of this list and of commonFragmentNames refers to the same fragment and its fully
     * qualified class name, with the top of the stack at the end. Every removal path changes both
     * lists together so the indices keep matching.
     */
    ArrayList<BaseFragment> commonFragments = new ArrayList<>();
    ArrayList<String> commonFragmentNames = new ArrayList<>();

    @Override
    protected void initViews() {

    }

    @Override
    protected void setupWithBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Closes the current loading overlay before pushing the new one, so this path does not stack
     * two loading fragments. type and descirpiton go straight to LoadingFragment.newInstance.
     */
    public final void showLoadingFragment(int type, String descirpiton) {
        closeLoadingFragment();
        loadingFragment = LoadingFragment.newInstance(type, descirpiton);
        addCommonFragment(loadingFragment);


    }

    /**
     * Same as the two-argument form, but also passes hasBack to LoadingFragment.newInstance.
     */
    public final void showLoadingFragment(int type, String descirpiton, boolean hasBack) {
        closeLoadingFragment();
        loadingFragment = LoadingFragment.newInstance(type, descirpiton, hasBack);
        addCommonFragment(loadingFragment);


    }

    /**
     * Removes the remembered overlay with a close transition and drops it from both lists.
     * removeCommonFragmentAndData skips onEnterFragment for a LoadingFragment, so the fragment
     * beneath is not re-entered.
     */
    public final void closeLoadingFragment() {
        if (loadingFragment != null) {
            removeCommonFragmentAndData(loadingFragment, true);
        }
    }

    /**
     * Serves only the error-alert timeouts. Keeping it in a field lets a newer timeout,
     * closeTimeOutLoadinFramgmentWithErrorAlert and onDestroy cancel the pending alert.
     */
    Handler timeoutHandler;

    /**
     * Shows a type-0 loading overlay and closes it after 20000 ms. The close is posted on a new
     * local Handler rather than timeoutHandler, so closeTimeOutLoadinFramgmentWithErrorAlert and
     * onDestroy do not cancel it.
     */
    public final void showTimeOutLoadinFramgment() {
        showLoadingFragment(0, "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeLoadingFragment();
            }
        }, 20000L);
    }

    /**
     * Closes the overlay and drops every callback queued on timeoutHandler, so the pending error
     * dialog never appears.
     */
    public final void closeTimeOutLoadinFramgmentWithErrorAlert() {
        closeLoadingFragment();

        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        // A pending error alert would show on the finished activity's window.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Old callbacks are cancelled before the handler is replaced, so only the latest call's alert
     * can fire; otherwise an earlier timer would still close the new overlay and show its alert.
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, normally the main thread.
     */
    public final void showTimeOutLoadinFramgmentWithErrorAlert(long timeout) {
        showLoadingFragment(0, "");
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeLoadingFragment();
                // Runs after timeout ms on the handler's thread. It closes the overlay first, then
                // shows a one-button alert whose OK action does nothing.
                CustomAlertDialog.createBuilder(BaseMainActivity.this).setOk("OK")
                        .setCancel(null)
                        .setOKListener(new CommonDialogOkListener() {
                            @Override
                            public void onOkClick() {

                            }
                        }).setContent("we cannot connect to your Nova device, please try again later.").preBuilder().show();


            }
        }, timeout);
    }

    /**
     * Same flow as the timed variant, with a fixed 20000 ms limit and a different message.
     */
    public final void showTimeOutLoadinFramgmentWithErrorAlert() {
        showLoadingFragment(0, "");
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeLoadingFragment();
                CustomAlertDialog.createBuilder(BaseMainActivity.this).setOk("OK")
                        .setCancel(null)
                        .setOKListener(new CommonDialogOkListener() {
                            @Override
                            public void onOkClick() {

                            }
                        }).setContent("Requests exceed time limit, please try again  later.").preBuilder().show();

            }
        }, 20000L);
    }

    /**
     * Shows a type-0 overlay with hasBack true, closed after 20 s by an untracked local Handler
     * post, as in showTimeOutLoadinFramgment.
     */
    public final void showTimeOutLoadinFramgmentWithBack() {
        showLoadingFragment(0, "", true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeLoadingFragment();
            }
        }, 20000L);
    }

    /**
     * Builds a type-1 overlay through the two-argument form, so no hasBack flag is passed; a local
     * Handler closes it after 20 s.
     */
    public final void showBlueTimeOutLoadinFramgmentWithBack() {
        showLoadingFragment(1, "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeLoadingFragment();
            }
        }, 20000L);
    }

    /**
     * Builds a type-1 overlay with hasBack true; a local Handler closes it after 20 s.
     */
    public final void showBlueTimeOutLoadinFramgment() {
        showLoadingFragment(1, "", true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeLoadingFragment();
            }
        }, 20000L);
    }

    /**
     * Matches on the fully qualified class name, such as
     * "com.syvazo.module.login.LoadingFragment", and returns at the first hit. A simple class name
     * never matches.
     */
    public boolean isCommonFragmentExist(String clazz) {
        boolean result = false;
        if (commonFragments != null) {

            for (int i = 0; i < commonFragments.size(); i++) {
                if (commonFragments.get(i).getClass().getName().equals(clazz)) {
                    return true;
                }
            }

        }

        return result;

    }

    /**
     * Runs a case-insensitive prefix test on the simple class name, so a class whose simple name
     * is "APStep2" matches.
     */
    public boolean isApStepFragmentExit() {
        boolean result = false;
        if (commonFragments != null) {

            for (int i = 0; i < commonFragments.size(); i++) {
                if (commonFragments.get(i).getClass().getSimpleName().toLowerCase().startsWith("apstep")) {
                    return true;
                }
            }

        }

        return result;

    }

    /**
     * Returns true when commonFragmentNames has entries. With both lists aligned, this means the
     * stack is not empty.
     */
    public boolean isHasFragment() {
        if (commonFragments != null && commonFragmentNames.size() > 0) {
            return true;
        }
        return false;
    }




    /**
     * runOnUiThread runs the block at once on the main thread and posts it otherwise, so a call
     * from a background thread returns before the fragment is committed or listed.
     * commitAllowingStateLoss lets the add go through after the state is saved instead of
     * throwing, but the add is then left out of that saved state. Entries are appended after the
     * transaction, so the pushed fragment becomes the top entry.
     */
    public void addCommonFragment(final BaseFragment fragment) {
        try {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.common_container, fragment);
                    transaction.commitAllowingStateLoss();
                    commonFragments.add(fragment);
                    commonFragmentNames.add(fragment.getClass().getName());
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes the last entry off the screen and out of both lists and calls its onExitFragment. The
     * new top then gets onEnterFragment unless the removed fragment was a LoadingFragment. On an
     * empty stack it does nothing.
     */
    public void popCommonFragment(boolean showAnutation) {
        try {
            if (commonFragments.size() > 0) {
                BaseFragment baseFragment = commonFragments.get(commonFragments.size() - 1);
                removeFragmentWithTransition(baseFragment,showAnutation);
                baseFragment.onExitFragment();
                commonFragments.remove(baseFragment);
                commonFragmentNames.remove(commonFragmentNames.size() - 1);
                String name = baseFragment.getClass().getName();



                if (commonFragments.size() > 0 && !name.equals(LoadingFragment.class.getName())) {
                    BaseFragment previousFragment = commonFragments.get(commonFragments.size() - 1);

                    previousFragment.onEnterFragment();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //remove fragment and also remove from commonFragments
    public void removeCommonFragmentAndData(BaseFragment fragment, boolean showAnutation) {
        // Works for any fragment in the stack, not only the top. The transaction and
        // onExitFragment run even when the fragment is not listed. Example: with [A, B, L] and L a
        // LoadingFragment, removing L leaves [A, B] and B is not re-entered; removing A from [A,
        // B, C] leaves [B, C] and C gets onEnterFragment again.
        try {

            String name = fragment.getClass().getName();

            removeFragmentWithTransition(fragment,showAnutation);
            fragment.onExitFragment();

            if (commonFragments.contains(fragment)) {

                // indexOf must be read before the fragment leaves commonFragments. It returns an
                // int, so the remove-by-index overload runs and deletes the matching name slot.
                commonFragmentNames.remove(commonFragments.indexOf(fragment));
                commonFragments.remove(fragment);
            }


            if (commonFragments.size() > 0 && !name.equals(LoadingFragment.class.getName())) {
                BaseFragment previousFragment = commonFragments.get(commonFragments.size() - 1);
                previousFragment.onEnterFragment();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only detaches the fragment from the FragmentManager and leaves both lists untouched, so
     * callers must update them. With showAnutation true the removal uses TRANSIT_FRAGMENT_CLOSE.
     */
    private void removeFragmentWithTransition(BaseFragment fragment, boolean showAnutation) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (showAnutation) {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);

            }

            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();


        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Finds the fully qualified class name in commonFragmentNames and removes only the first
     * (lowest) match, with a close transition and the usual exit/enter callbacks.
     */
    public void removeCommonFragment(String name) {
        if (commonFragments.size() == 0) {
            return;
        }
        for (int i = 0; i < commonFragments.size(); i++) {
            if (commonFragmentNames.get(i).equals(name)) {
                removeCommonFragmentAndData(commonFragments.get(i), true);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Detaches every fragment but animates only the top one, then clears both lists. No
     * onExitFragment or onEnterFragment calls are made.
     */
    public void removeAllCommonFragment() {
        if (commonFragments.size() == 0) {
            return;
        }
        for (int i = 0; i < commonFragments.size() - 1; i++) {
            removeFragmentWithTransition(commonFragments.get(i), false);
        }
        removeFragmentWithTransition(commonFragments.get(commonFragments.size() - 1),true);

        commonFragments.clear();
        commonFragmentNames.clear();
    }

    /**
     * Pops everything above the first fragment whose fully qualified class name equals name,
     * leaving that fragment on top. If the fragment is absent or already on top, nothing happens.
     * Example: [A, B, C, D] with B's name gives removeId 1; C is removed without animation and D
     * with a close transition, the lists shrink to [A, B], and B gets onEnterFragment. The removed
     * fragments get no onExitFragment.
     */
    public void removeToFragment(String name) {
        if (commonFragments.size() == 0) {
            return;
        }
        int removeId = -1;
        for (int i = 0; i < commonFragments.size(); i++) {
            if (commonFragments.get(i).getClass().getName().equals(name)) {
                removeId = i;
                break;
            }
        }

        if (removeId == -1 || removeId == commonFragments.size() - 1) {
            return;
        }

        for (int i = removeId + 1; i < commonFragments.size() - 1; i++) {
            removeFragmentWithTransition(commonFragments.get(i), false);

        }
        removeFragmentWithTransition(commonFragments.get(commonFragments.size() - 1), true);


        // Trims from the end, so each remove(i) leaves the lower indices unchanged. Both lists are
        // cut at the same index so they stay aligned.
        for (int i = commonFragments.size() - 1; i > removeId; i--) {
            commonFragments.remove(i);
            commonFragmentNames.remove(i);
        }

        if (commonFragments.size() > 0) {
            BaseFragment baseFragment = commonFragments.get(commonFragments.size() - 1);
            baseFragment.onEnterFragment();
        }


    }

    /**
     * Compares the last entry with equals. On an empty stack, get(-1) throws
     * IndexOutOfBoundsException, which is caught, so the result is false.
     */
    public boolean isFragmentInTop(BaseFragment fragment) {
        boolean result = false;
        try {

            if (commonFragments.get(commonFragments.size() - 1).equals(fragment)) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Unlike the lookups above, compares the simple class name and ignores case, so "sosfragment"
     * matches an SOSFragment on top.
     */
    public boolean isFragmentInTop(String name) {

        if (commonFragments != null && commonFragments.size() > 0) {
            if (commonFragments.get(commonFragments.size() - 1).getClass().getSimpleName().toLowerCase().equals(name.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like the other dialog helpers below, builds the CustomAlertDialog inside runOnUiThread so
     * any thread may call it.
     */
    public final void showErrorToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                CustomAlertDialog.createBuilder(BaseMainActivity.this).setOk("TRY AGAIN")
                        .setOKListener(new CommonDialogOkListener() {
                            @Override
                            public void onOkClick() {

                            }
                        }).setContent("we cannot connect to your Nova device, please try again later.").preBuilder().show();
            }
        });
    }

    public final void showToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                CustomAlertDialog.createBuilder(BaseMainActivity.this).setOk("OK")
                        .setOKListener(new CommonDialogOkListener() {
                            @Override
                            public void onOkClick() {

                            }
                        }).setContent(text).preBuilder().show();
            }
        });
    }

    public final void showToast(final String text, final CommonDialogOkListener listener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                CustomAlertDialog.createBuilder(BaseMainActivity.this).setOk("OK")
                        .setOKListener(listener).setContent(text).preBuilder().show();
            }
        });
    }

    public final void showToast(final String text, final String cancel, final String ok,
                                final CommonDialogOkListener okListener,
                                final CommonDialogCancelListener cancelListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomAlertDialog dialog = CustomAlertDialog.createBuilder(BaseMainActivity.this).setOk("OK")
                        .setOKListener(okListener)
                        .setCancel("CANCEL").setContent(text).setOKListener(okListener).setCancelListener(cancelListener).preBuilder();

                dialog.show();

            }
        });
    }

    public final void showToast(final String alert, final boolean isSuccess,
                                final CommonDialogOkListener okListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                CustomAlertDialog.createBuilder(BaseMainActivity.this).setOk("OK")
                        .setOKListener(okListener).setContent(alert).preBuilder().show();


            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the live list, not a copy. Adding or removing through it bypasses
     * commonFragmentNames and breaks the index pairing.
     */
    public ArrayList<BaseFragment> getFragmentList() {
        return commonFragments;
    }
}
