/*
 * Fluent builder that collects the text, listeners, button colours and flags for a
 * CustomAlertDialog and then creates the dialog in preBuilder. Each setter stores one value and
 * returns the builder, so calls can be chained, with preBuilder called last. The package-private
 * fields are read directly by the ok and cancel click handlers in this package, which check
 * autoDismiss and the listeners on each click.
 */
package com.syvazo.module.settting.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;

public class CommonDialogBuilder {
   private  Context mContext;
    CommonDialogOkListener okListener;
    CommonDialogCancelListener cancelListener;
    String contentText;
    String okText;
    String cancelText;
    /**
     * hasOk and hasCancel start false and are turned on only through setOk and setCancel.
     */
    boolean hasOk = false;
    boolean hasCancel = false;
    /**
     * canCancel, autoDismiss and isSuccess default to true, while showSuccessView defaults to
     * false.
     */
    boolean canCancel = true;
    boolean autoDismiss = true;
    /**
     * Both colours stay 0 until setOkColor or setCancelColor is called.
     */
    private int okColor = 0;
    private int cancelColor = 0;
    boolean showSuccessView;
    boolean isSuccess = true;

    public CommonDialogBuilder(Context context) {
        this.mContext = context;
    }

    public CommonDialogBuilder setOKListener(CommonDialogOkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    /**
     * Sets the same field as setCancelListener, so whichever of the two is called last wins.
     */
    public CommonDialogBuilder setCancelListern(CommonDialogCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * 设置显示的内容
     * @param content
     * @return
     */
    public CommonDialogBuilder setContent(String content){
        this.contentText = content;
        return this;
    }
    /**
     * 设置ok要显示的内容
     * @param ok
     * @return
     */
    public CommonDialogBuilder setOk(String ok){
        this.okText = ok;
        // hasOk becomes true even for a null or empty string, unlike setCancel.
        hasOk = true;
        return this;
    }

    /**
     * 设置取消监听器
     * @param listener 取消监听器
     * @return
     */
    public CommonDialogBuilder setCancelListener(CommonDialogCancelListener listener){
        this.cancelListener = listener;
        return this;
    }

    /**
     * 设置取消要显示的内容
     * @param cancel 需要显示的字符串
     * @return
     */
    public CommonDialogBuilder setCancel(String cancel){
        // A null or empty string turns the cancel button off but leaves any earlier cancelText in
        // place; for example, setCancel("No") then setCancel("") keeps "No" with hasCancel false.
        if(TextUtils.isEmpty(cancel)){
            hasCancel = false;
        }else{
            this.cancelText = cancel;
            hasCancel = true;
        }
        return this;
    }

    /**
     * 设置是否自动消失
     * @param auto
     * @return
     */
    public CommonDialogBuilder setAutoDissmiss(boolean auto){
        // When true, the ok and cancel click handlers dismiss the dialog before they call their
        // listener.
        this.autoDismiss = auto;
        return this;
    }

    /**
     * 设置是否可以取消
     * @param canCancel
     * @return
     */
    public CommonDialogBuilder setCanCancel(boolean canCancel){
        this.canCancel = canCancel;
        return this;
    }

    /**
     * 设置是否显示成功的提示
     * @param showSuccessView
     * @return
     */
    public CommonDialogBuilder setIsShowSuccessView(boolean showSuccessView){
        this.showSuccessView = showSuccessView;
        return this;
    }

    /**
     * 设置是成功还是错误的显示
     * @param isSuccess
     * @return
     */
    public CommonDialogBuilder setIsSuccess(boolean isSuccess){
        this.isSuccess = isSuccess;
        return this;
    }

    public int getOkColor() {
        return okColor;
    }

    public CommonDialogBuilder setOkColor(int okColor) {
        this.okColor = okColor;
        return this;
    }

    public int getCancelColor() {
        return cancelColor;
    }

    public CommonDialogBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    /**
     * 构建造dialog
     * @return
     */
    public CustomAlertDialog preBuilder(){
        // Builds the dialog from this builder's current values; nothing here shows it, so the
        // caller must do that.
        final CustomAlertDialog dialog = new CustomAlertDialog(mContext,this);
        // Clearing both flags lets the dialog window take focus and work with the soft keyboard.
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return dialog;
    }
}
