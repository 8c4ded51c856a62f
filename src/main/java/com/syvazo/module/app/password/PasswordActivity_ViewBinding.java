/*
 * Ties PasswordActivity's annotated fields to views in the inflated layout and gives each key a
 * debouncing listener that calls the fragment's onClick. The constructor looks up every view by id
 * and stops with an exception naming the field if one is missing or has the wrong type. It also
 * keeps the eleven clickable views so that unbind can detach their listeners. unbind nulls the
 * fragment's fields, removes each listener and drops its own references, and it can run only once
 * per binding.
 */
package com.syvazo.module.app.password;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class PasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null target marks the binding as already cleared.
     */
    private PasswordActivity target;

    /**
     * The clickable views are kept here because unbind nulls the fragment's fields before it
     * removes their listeners.
     */
    private View deleteView;
    private View oneView;
    private View twoView;
    private View threeView;
    private View fourView;
    private View fiveView;
    private View sixView;
    private View sevenView;
    private View eightView;
    private View nineView;
    private View zeroView;

    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found as a plain View, cast into the typed field,
        // stored, and then given its listener.
        View view;
        // The six dots stay plain Views, so no cast is needed. findRequiredView throws
        // IllegalStateException naming the field if the id is absent.
        target.paswordCheckOne = Utils.findRequiredView(source, R.id.pasword_check_one, "field 'paswordCheckOne'");
        target.paswordCheckTwo = Utils.findRequiredView(source, R.id.pasword_check_two, "field 'paswordCheckTwo'");
        target.paswordCheckThree = Utils.findRequiredView(source, R.id.pasword_check_three, "field 'paswordCheckThree'");
        target.paswordCheckFour = Utils.findRequiredView(source, R.id.pasword_check_four, "field 'paswordCheckFour'");
        target.paswordCheckFive = Utils.findRequiredView(source, R.id.pasword_check_five, "field 'paswordCheckFive'");
        target.paswordCheckSix = Utils.findRequiredView(source, R.id.pasword_check_six, "field 'paswordCheckSix'");
        // The description names both the field and the onClick method, so a missing delete key
        // reports both in the exception.
        view = Utils.findRequiredView(source, R.id.password_check_delete, "field 'passwordCheckDelete' and method 'onClick'");
        // castView throws if the view found under this id is not a LocalTextView.
        target.passwordCheckDelete = Utils.castView(view, R.id.password_check_delete, "field 'passwordCheckDelete'", LocalTextView.class);
        deleteView = view;
        // The listener gets both this binding and the target, and all eleven listeners call the
        // same onClick, which tells keys apart by view id.
        view.setOnClickListener(new DeleteClickListener(this, target));
        // The title has no click handler, so lookup and cast are combined in one call.
        target.passwordCheckTitle = Utils.findRequiredViewAsType(source, R.id.password_check_title, "field 'passwordCheckTitle'", LocalTextView.class);
        // Each digit key repeats the same four steps. Swapping listener classes between keys would
        // change nothing, since onClick picks the digit from the id.
        view = Utils.findRequiredView(source, R.id.button_one, "field 'buttonOne' and method 'onClick'");
        target.buttonOne = Utils.castView(view, R.id.button_one, "field 'buttonOne'", Button.class);
        oneView = view;
        view.setOnClickListener(new OneClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_two, "field 'buttonTwo' and method 'onClick'");
        target.buttonTwo = Utils.castView(view, R.id.button_two, "field 'buttonTwo'", Button.class);
        twoView = view;
        view.setOnClickListener(new TwoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_three, "field 'buttonThree' and method 'onClick'");
        target.buttonThree = Utils.castView(view, R.id.button_three, "field 'buttonThree'", Button.class);
        threeView = view;
        view.setOnClickListener(new ThreeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_four, "field 'buttonFour' and method 'onClick'");
        target.buttonFour = Utils.castView(view, R.id.button_four, "field 'buttonFour'", Button.class);
        fourView = view;
        view.setOnClickListener(new FourClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_five, "field 'buttonFive' and method 'onClick'");
        target.buttonFive = Utils.castView(view, R.id.button_five, "field 'buttonFive'", Button.class);
        fiveView = view;
        view.setOnClickListener(new FiveClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_six, "field 'buttonSix' and method 'onClick'");
        target.buttonSix = Utils.castView(view, R.id.button_six, "field 'buttonSix'", Button.class);
        sixView = view;
        view.setOnClickListener(new SixClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_seven, "field 'buttonSeven' and method 'onClick'");
        target.buttonSeven = Utils.castView(view, R.id.button_seven, "field 'buttonSeven'", Button.class);
        sevenView = view;
        view.setOnClickListener(new SevenClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_eight, "field 'buttonEight' and method 'onClick'");
        target.buttonEight = Utils.castView(view, R.id.button_eight, "field 'buttonEight'", Button.class);
        eightView = view;
        view.setOnClickListener(new EightClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_nine, "field 'buttonNine' and method 'onClick'");
        target.buttonNine = Utils.castView(view, R.id.button_nine, "field 'buttonNine'", Button.class);
        nineView = view;
        view.setOnClickListener(new NineClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_zero, "field 'buttonZero' and method 'onClick'");
        target.buttonZero = Utils.castView(view, R.id.button_zero, "field 'buttonZero'", Button.class);
        zeroView = view;
        view.setOnClickListener(new ZeroClickListener(this, target));
        // The layout is bound here, before onCreateView builds the shake animation on it.
        target.passwordCheckLayout = Utils.findRequiredViewAsType(source, R.id.password_check_layout, "field 'passwordCheckLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the null check and the clearing happen in one place, so a second
        // call is caught before anything is touched.
        PasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields releases the destroyed view hierarchy.
        target.paswordCheckOne = null;
        target.paswordCheckTwo = null;
        target.paswordCheckThree = null;
        target.paswordCheckFour = null;
        target.paswordCheckFive = null;
        target.paswordCheckSix = null;
        target.passwordCheckDelete = null;
        target.passwordCheckTitle = null;
        target.buttonOne = null;
        target.buttonTwo = null;
        target.buttonThree = null;
        target.buttonFour = null;
        target.buttonFive = null;
        target.buttonSix = null;
        target.buttonSeven = null;
        target.buttonEight = null;
        target.buttonNine = null;
        target.buttonZero = null;
        target.passwordCheckLayout = null;

        // Every stored view is non-null here, because the constructor throws before returning if
        // any lookup fails.
        deleteView.setOnClickListener(null);
        deleteView = null;
        oneView.setOnClickListener(null);
        oneView = null;
        twoView.setOnClickListener(null);
        twoView = null;
        threeView.setOnClickListener(null);
        threeView = null;
        fourView.setOnClickListener(null);
        fourView = null;
        fiveView.setOnClickListener(null);
        fiveView = null;
        sixView.setOnClickListener(null);
        sixView = null;
        sevenView.setOnClickListener(null);
        sevenView = null;
        eightView.setOnClickListener(null);
        eightView = null;
        nineView.setOnClickListener(null);
        nineView = null;
        zeroView.setOnClickListener(null);
        zeroView = null;
    }
}
