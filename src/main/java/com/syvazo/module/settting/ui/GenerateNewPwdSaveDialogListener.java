/*
 * Handles Yes on the confirmation dialog. If the activity's extras hold a non-empty pwd, it
 * captures the QR layout as a bitmap and saves it, sends credentials to the camera, and shows a
 * restart notice whose Yes goes to GenerateNewPwdRestartListener. With no pwd in the extras it
 * shows a toast and returns, so nothing is saved or sent and no notice appears. The activity is
 * reached through the confirm listener that created this object.
 */
package com.syvazo.module.settting.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvazo.nova.R;
import com.syvazo.util.QrCodeUtils;
import com.syvazo.util.StringResUtils;

import hsl.p2pipcam.nativecaller.NativeCaller;

import org.json.JSONException;
import org.json.JSONObject;

class GenerateNewPwdSaveDialogListener implements DialogInterface.OnClickListener {

    final GenerateNewPwdConfirmClickListener confirmListener;

    GenerateNewPwdSaveDialogListener(GenerateNewPwdConfirmClickListener generateNewPwdConfirmClickListener){
        confirmListener = generateNewPwdConfirmClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The check reads the pwd key of the extras bundle, while the value sent below is the
        // activity's pwd field.
        if(confirmListener.activity.extras.getString("pwd") != null && !"".equals(confirmListener.activity.extras.getString("pwd"))){
            RelativeLayout qrLayout = (RelativeLayout) (confirmListener.activity.findViewById(R.id.qr_layout));
            // The bitmap is taken from the QR layout as it is currently drawn on screen.
            Bitmap bitmap = QrCodeUtils.captureView(qrLayout);
            QrCodeUtils.saveImage(confirmListener.activity,bitmap);
        }else{
            Toast.makeText(confirmListener.activity, StringResUtils.getLocalizedString("\u65e0\u6cd5\u751f\u6210\u65b0\u5bc6\u7801!"), Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs only after the QR code was saved. It sends the activity's pwd, with user fixed to admin, to the
        // camera through NativeCaller.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("user3", "admin");
            jsonObj.put("pwd3", confirmListener.activity.pwd);
            // A JSONException skips SetParam but still falls through to the restart notice below.
            NativeCaller.SetParam(confirmListener.activity.userId, 8194, jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("123", "yes1");
        AlertDialog restartDialog = new AlertDialog.Builder(confirmListener.activity)
                .setMessage(StringResUtils.getLocalizedString("Your smart camera's QRCode has been regenerated and saved into your album. smart camera will restart right now. Please visit it about 1 minute later."))
                .setPositiveButton("Yes", new GenerateNewPwdRestartListener(this)).show();
        // Looked up after show() so the message view exists; the text is then centered.
        TextView msg = (TextView) restartDialog.findViewById(android.R.id.message);
        msg.setGravity(Gravity.CENTER);
    }
}
