/*
 * Shows an introduction text with some runs set in a styled span, and a button that opens a page
 * of a WeChat mini program. onCreateView inflates the data binding, and onViewCreated then fills
 * the text and sets the click listener, so both steps need the binding to exist already. Each tap
 * builds a WeChat API object and a launch request and hands the request to WeChat; nothing from
 * the reply is read here.
 */
package cn.calveto.chunyu.main.health;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseFragment;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.databinding.FragmentFindDoctorBinding;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 找医生
 */
public class FindDoctorFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by every later method; it is null until then.
     */
    FragmentFindDoctorBinding databinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_doctor, container, false);
        return databinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setIntroduceInfo();
        initListener();
    }

    private void initListener() {
        databinding.tvOpenSmall.setOnClickListener(view -> openWxSmallApp());
    }

    private void openWxSmallApp() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        // requireActivity() throws IllegalStateException when the fragment is detached. A new
        // IWXAPI is created on every tap and is not kept.
        IWXAPI api = WXAPIFactory.createWXAPI(requireActivity(), Config.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Config.WECHAT_SMALL_APP_ID; // 填小程序原始id
        req.path = "pages/find_doctor/index.html";//拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    //设置信息
    private void setIntroduceInfo() {
        // Span offsets are positions in the whole builder, not in one line, so the ranges for the
        // second and third lines count every character before them, each appended newline
        // included. Each setSpan runs after its text is appended, because setSpan throws
        // IndexOutOfBoundsException when the end passes the builder's current length.
        SpannableStringBuilder span = new SpannableStringBuilder();
        String firstLine = "  春雨医生是我国移动互联网医疗开创者，“互联网+医疗健康”领域的知名企业。公司主产品——春雨医生APP以真实临床医生手机接诊，涵盖全科，每天7X24小时极速响应，开创了“在线问诊”的先河。";
        span.append(firstLine);
        span.setSpan(new StyleSpan(Typeface.BOLD), 82, 82 + 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.append("\n");
        String secondLine = "  春雨医生始终坚持以用户为中心，倡导“患者赋权”，以移动科技服务医患沟通，先后开创了在线问诊、家庭医生、开放平台、互联网医院、视频问诊、慢病管理、健康社区等互联网医疗服务模式。";
        span.append(secondLine);
        span.setSpan(new StyleSpan(Typeface.BOLD), 134, 134 + 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.append("\n");
        String thridLine = "  春雨医生已成为国内为数不多的大型互联网医疗服务提供方、健康保险与健康管理提供方和整合式数字医疗平台，智能化、一站式和有温度地为用户提供覆盖全科、个性化、全生命周期医疗健康解决方案，“深度连接医患，让健康触手可及”，是春雨医生永远的初心与使命。";
        span.append(thridLine);
        span.setSpan(new StyleSpan(Typeface.NORMAL), 186, 186 + 123, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        databinding.tvInfo.setText(span);
    }
}
