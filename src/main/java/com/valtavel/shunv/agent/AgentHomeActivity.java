/*
 * Shows one agent's profile page. onCreate reads the "agentid" extra, binds the views in findView,
 * then getData posts the token and that id to the server. When the reply arrives, processData
 * parses it into the shared agentBean field and fills the banner, avatar, text fields and
 * distance. Only after that does it attach the submit and phone handlers, because both read that
 * bean. A banner tap opens ImagePagerActivity through imageBrower. Requests carry the activity as
 * their tag so onDestroy can cancel any that are still pending.
 */
package com.valtavel.shunv.agent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.bean.AgentBean;
import com.valtavel.shunv.main.ImagePagerActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 经纪人主页
 */
public class AgentHomeActivity extends AppCompatActivity {
    private ImageView back;
    private TextView center_title;
    private TextView right_text;
    private Banner banner;
    private TextView tv_agenttitle, tv_nickname, tv_agentname, tv_mobile, tv_address, tv_point, agent_summary, tv_location,tv_logintime;
    private ImageView user_avatar,agent_phone;
    private Button btn_submit;
    private Context context;
    /**
     * Comes from the launching intent and is sent to the server unchanged; getStringExtra gives
     * null when the extra is absent.
     */
    private String agentid;
    /**
     * Set by processData when a reply is parsed; the btn_submit and agent_phone handlers read it,
     * which is why they are attached only after it is assigned.
     */
    private AgentBean agentBean;
    private MyApp application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's own header views (back, center_title, right_text) take the place of the
        // action bar.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_home_agent);
        context = this;
        application = (MyApp) getApplication();
        agentid = getIntent().getStringExtra("agentid");
        // findView must run before getData, because the reply callback writes into the views it
        // binds.
        findView();
        getData();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests tagged with this activity, so a late reply does not reach
        // processData after the screen is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void getData() {
        PostRequest<String> request = OkGo.<String>post("https://www.matchmaker.example/shunv/getAgentHomeInfor.php?action=getAgentHomeInfor")
                .params("token", application.getToken())
                .params("agentid",agentid)
                .tag(this);
        // Only onSuccess is handled, so a network error leaves the page with its empty views.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                // A body of 20 characters or fewer is dropped without any message; only a longer
                // body is parsed.
                if (response.body().length() > 20) {
                    processData(response.body());
                }
            }
        });
    }

    private void processData(String body) {
        agentBean = AgentBean.objectFromData(body);
        // The images field holds relative paths joined by "|", so "a.jpg|b.jpg" gives two entries,
        // each then prefixed with the site base to make a full URL. The pipe is escaped because
        // split takes a regex.
        String[] images = agentBean.images.split("\\|");
        for (int i = 0; i < images.length; i++) {
            images[i] = "https://www.matchmaker.example/shunv/" + images[i];
        }

        // Final so the click listener can capture it; the banner and the viewer use the same list,
        // so a banner position matches the viewer's index.
        final ArrayList<String> imageUrls = new ArrayList<>(Arrays.asList(images));

        // Pages change every 4000 ms, and each URL is loaded through the inner GlideImageLoader.
        banner.setImages(imageUrls).setDelayTime(4000).setImageLoader(new GlideImageLoader()).start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                imageBrower(position, imageUrls);
            }
        });

        // The avatar's corners are rounded by 3 dp, converted to pixels for the screen density.
        Glide.with(context).load("https://www.matchmaker.example//shunv/" + agentBean.wxheadimg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 3))))
                .into(user_avatar);

        tv_agenttitle.setText(agentBean.title);
        tv_nickname.setText(agentBean.wxnickname);
        tv_agentname.setText(agentBean.name);
        // Appending "" turns mobile into text whatever its field type is.
        tv_mobile.setText(agentBean.mobile + "");
        tv_address.setText(agentBean.city + agentBean.district + agentBean.address);
        agent_summary.setText(agentBean.summary);
        // The distance runs from the position cached under "longitude" and "latitude" to the
        // agent's coordinates; the text Utils returns is appended after the city and district.
        String juli = Utils.GetJWDistance(CacheUtils.getString(context, "longitude") ,
                CacheUtils.getString(context, "latitude"),
                agentBean.longitude,
                agentBean.latitude);
        tv_location.setText( agentBean.city+" "+agentBean.district+" 相距"
                 +juli);
        tv_logintime.setText("最近登录时间:" + Utils.convertTimeToFormat(agentBean.lasttime));

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the persons list with the id from the parsed bean rather than the incoming
                // agentid extra.
                Intent intent = new Intent(context, AgentPersonsListForUserActivity.class);
                intent.putExtra("agentid", agentBean.id);
                startActivity(intent);
            }
        });
        agent_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+agentBean.mobile));
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Adapter the Banner calls for each path given to setImages; Glide loads that path into the
     * page's ImageView.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        // Alpha 0 hides the right-hand header text while it keeps its place in the layout.
        right_text.setAlpha(0);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("婚姻中介经纪人主页");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_submit = (Button) findViewById(R.id.btn_submit);
        banner = (Banner) findViewById(R.id.banner);

        tv_agenttitle = (TextView) findViewById(R.id.tv_agenttitle);
        user_avatar = (ImageView) findViewById(R.id.user_avatar);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        agent_phone = (ImageView) findViewById(R.id.agent_phone);
        tv_agentname = (TextView) findViewById(R.id.tv_agentname);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_point = (TextView) findViewById(R.id.tv_point);
        agent_summary = (TextView) findViewById(R.id.agent_summary);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_logintime = (TextView) findViewById(R.id.tv_logintime);
    }

    /**
     * Passes the whole URL list together with the tapped position, so the viewer can open on that
     * image and still page through the rest.
     */
    public void imageBrower(int position, ArrayList<String> urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
}
