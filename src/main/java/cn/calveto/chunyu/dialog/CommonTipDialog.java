/*
 * Displays a tip with a title, a message and cancel and submit buttons, with the title and message
 * fixed at construction. Callers may rename the buttons and set an OnClickListener after creating
 * it. Each button passes confirm as false or true to that listener, if one is set, and then
 * dismisses.
 */
package cn.calveto.chunyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.databinding.DialogCommonTipBinding;

public class CommonTipDialog extends Dialog {
    DialogCommonTipBinding databinding;
    Context context;
    CommonTipDialog.OnClickListener listener;
    String title;
    String message;


    public CommonTipDialog(Context context,String title,String message) {
        super(context, R.style.dialog_background_translate);
        this.context=context;
        this.title=title;
        this.message=message;
        init();
    }
    private void init() {
        DialogCommonTipBinding binding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common_tip, null, false);
        setContentView(binding.getRoot());
        this.databinding=binding;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A null or empty title leaves the layout's own title text in place.
        if(!TextUtils.isEmpty(title)){
            binding.tvTitle.setText(title);
        }
        // A null message is passed to setText and shows as empty text.
        binding.tvContent.setText(message);
        binding.tvCancel.setOnClickListener(v->{
            // The listener is optional, so each button checks it for null before calling it.
            if(listener!=null){
                listener.onClick(false);
            }
            dismiss();
        });
        binding.tvSubmit.setOnClickListener(v->{
            if(listener!=null){
                listener.onClick(true);
            }
            dismiss();
        });
    }

    public void setCancelButtonName(String name){
        try {
            // databinding is assigned in the constructor, so renaming works any time after
            // creation; any exception from setText is ignored.
            databinding.tvCancel.setText(name);
        }catch (Exception e){}
    }
    public void setSubmitButtonName(String name){
        try {
            databinding.tvSubmit.setText(name);
        }catch (Exception e){}
    }
    public void setListener(CommonTipDialog.OnClickListener listener){
        // The handlers read this field at click time, so a listener set after show still receives
        // the result.
        this.listener=listener;
    }
    public interface OnClickListener{
        void onClick(boolean confirm);
    }
}
