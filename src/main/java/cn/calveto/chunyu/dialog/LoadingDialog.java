/*
 * Shows a loading indicator whose icon runs the anim_loading animation. Outside touches do not
 * close it. Back can still cancel it, since setCancelable is never called.
 */
package cn.calveto.chunyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.databinding.DialogLoadingBinding;

public class LoadingDialog extends Dialog {
    DialogLoadingBinding databinding;
    Context context;
    public LoadingDialog(Context context) {
        super(context, R.style.dialog_background_translate);
        this.context=context;
        init();
    }
    private void init() {
        DialogLoadingBinding binding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loading, null, false);
        setContentView(binding.getRoot());
        this.databinding=binding;
        setCanceledOnTouchOutside(false);
        Animation animation= AnimationUtils.loadAnimation(context, R.anim.anim_loading);
        // setAnimation only attaches the animation, which starts once the icon is drawn after the
        // dialog is shown.
        binding.ivLoading.setAnimation(animation);
    }
}
