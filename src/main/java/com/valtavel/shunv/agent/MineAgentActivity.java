/*
 * Shows the signed-in user's matchmaking-agent dashboard and lets them edit its title, name and
 * mobile number. onCreate binds every view and listener in findView, then getData posts the app
 * token and, from the reply, shows either the agent panel or the registration entry. When agent
 * data arrives, processData parses it into agentBean, which the navigation rows and the three edit
 * dialogs read and the dialogs update. Each dialog shows the new value at once, posts it with the
 * token, and rolls the label back when the server answers "0". findView must run before getData
 * because the reply handler changes views that findView looks up.
 */
package com.valtavel.shunv.agent;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.bean.MyAgentBean;
import com.valtavel.shunv.invite.AgentAddPersonfromWx;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

public class MineAgentActivity extends AppCompatActivity {

    /**
     * Supplies the login token sent with every request on this screen.
     */
    private MyApp application;
    /**
     * The activity itself, used for toasts, intents and the views built inside the dialogs.
     */
    private Context context;
    private TextView right_text;
    private TextView center_title;
    private ImageView back;
    /**
     * Entry to agent registration; visible only when getData finds no agent record.
     */
    private RelativeLayout rl_regAgent;
    /**
     * Panel with the agent's details; visible only when getData finds an agent record.
     */
    private LinearLayout ll_myagentinfor;
    private RelativeLayout rl_myagentpage;
    private RelativeLayout rl_personslistuser;
    private RelativeLayout rl_personsmatchedlist;
    private RelativeLayout rl_personslist;
    private RelativeLayout rl_addperson;
    /**
     * Stays null until processData parses a reply; the dialogs then write accepted title, name and
     * mobile values back into it, so later dialogs prefill with the current values.
     */
    private MyAgentBean agentBean;
    private TextView tv_agenttitle;
    private RelativeLayout rl_addpersonfromwx;
    private RelativeLayout rl_updateagent;
    /**
     * Opens the same add-person screen as rl_addperson, and is shown or hidden together with the
     * agent panel.
     */
    private TextView addpersonbtn;
    private TextView tv_agentname;
    private TextView tv_myagentphone;
    private RelativeLayout rl_agentyearfee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default action bar is hidden; findView instead sets up the title text and back
        // button that come with the layout.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_mine_agent);
        context = this;
        application = (MyApp)getApplication();
        // findView comes first: the network callback started by getData changes the visibility of
        // views that findView assigns.
        findView();
        getData();
    }
    //使用post请求网络数据之OkGo
    private void getData() {
        // Posts the token to ask for this user's agent record; the reply alone decides which half
        // of the screen the user sees.
        PostRequest<String> postRequest = OkGo.<String>post("https://www.service-host.example/shunv/getMyAgentInforIsAllow.php?action=getMyAgentInforIsAllow")
                .params("token",application.getToken());
        postRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtil.e("response.body():" + response.body());
                // The reply length is the only test: a body of 20 characters or fewer, such as
                // "0", means no agent record, and anything longer is parsed as the agent's data.
                if (response.body().length() > 20) {
                    // Labels are filled before the panel becomes visible, so it appears already
                    // populated.
                    processData(response.body());
                    ll_myagentinfor.setVisibility(View.VISIBLE);
                    rl_regAgent.setVisibility(View.GONE);
                    addpersonbtn.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(context, "您还没有注册婚介信息,去输入信息!", Toast.LENGTH_SHORT).show();
                    ll_myagentinfor.setVisibility(View.GONE);
                    rl_regAgent.setVisibility(View.VISIBLE);
                    addpersonbtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // On a network failure the toast asks the user to retry later and the screen
                // closes rather than showing neither panel.
                super.onError(response);
                Toast.makeText(context, "网络错误,请稍后重试!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void processData(String json) {
        // Parses the reply into agentBean; its id, title, name and mobile are read later by the
        // navigation rows and the edit dialogs.
        agentBean = MyAgentBean.objectFromDataMyAgentBean(json);
        tv_agenttitle.setText(agentBean.title);
        tv_agentname.setText(agentBean.name);
        // Concatenating with an empty string turns mobile into text before it reaches setText.
        tv_myagentphone.setText("" + agentBean.mobile);
    }

    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        // Alpha 0 hides the right-hand text but keeps its place in the layout, unlike GONE.
        right_text.setAlpha(0);
        center_title = (TextView) findViewById(R.id.center_title);
        // The centre title names this page as the marriage-agency agent back end.
        center_title.setText("婚姻中介经纪人后台");

        // The back arrow just closes this activity; it starts nothing.
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        ll_myagentinfor = (LinearLayout) findViewById(R.id.ll_myagentinfor);

        rl_regAgent = (RelativeLayout) findViewById(R.id.rl_regAgent);
        rl_regAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RegAgentActivityfromMine.class);
                startActivity(intent);
                // Finishing removes this dashboard from the back stack, so leaving registration
                // does not return to a screen that still shows the unregistered state.
                finish();
            }
        });

        rl_myagentpage = (RelativeLayout) findViewById(R.id.rl_myagentpage);
        rl_myagentpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentHomeActivity.class);
                // Passes the parsed record's id as the "agentid" extra, so this row relies on
                // processData having run.
                intent.putExtra("agentid",agentBean.id);
                startActivity(intent);
            }
        });

        rl_personslistuser = (RelativeLayout) findViewById(R.id.rl_personslistuser);
        rl_personslistuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentPersonsListForUserActivity.class);
                // Same "agentid" extra as the agent home page row, again taken from the parsed
                // record.
                intent.putExtra("agentid",agentBean.id);
                startActivity(intent);
            }
        });

        rl_updateagent = (RelativeLayout) findViewById(R.id.rl_updateagent);
        rl_updateagent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UpdateAgentActivity.class);
                startActivity(intent);
            }
        });


        // This row and the following navigation rows start their screens with no extras.
        rl_personsmatchedlist = (RelativeLayout) findViewById(R.id.rl_personsmatchedlist);
        rl_personsmatchedlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentMatchedPersonsList.class);
                startActivity(intent);
            }
        });

        rl_personslist = (RelativeLayout) findViewById(R.id.rl_personslist);
        rl_personslist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentPersonsList.class);
                startActivity(intent);
            }
        });

        rl_addperson = (RelativeLayout) findViewById(R.id.rl_addperson);
        rl_addperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentAddPerson.class);
                startActivity(intent);
            }
        });

        rl_addpersonfromwx = (RelativeLayout) findViewById(R.id.rl_addpersonfromwx);
        rl_addpersonfromwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentAddPersonfromWx.class);
                startActivity(intent);
            }
        });

        rl_agentyearfee = (RelativeLayout) findViewById(R.id.rl_agentyearfee);
        rl_agentyearfee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentPayYearFee.class);
                startActivity(intent);
            }
        });

        tv_agenttitle = (TextView) findViewById(R.id.tv_agenttitle);
        tv_agenttitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap on the title label opens the title edit dialog.
                updateAgentTitle();
            }
        });

        tv_agentname = (TextView) findViewById(R.id.tv_agentname);
        tv_agentname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap on the name label opens the name edit dialog.
                updateAgentname();
            }
        });

        tv_myagentphone = (TextView) findViewById(R.id.tv_myagentphone);
        // The phone label reacts to a long press, not a tap.
        tv_myagentphone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                updateAgentMoblie();
                // Returning false leaves the long press unconsumed; no click listener is set on
                // this label, so nothing else responds.
                return false;
            }
        });

        addpersonbtn = (TextView) findViewById(R.id.addpersonbtn);
        addpersonbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentAddPerson.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds an edit dialog: a caption and a text field prefilled from agentBean.title sit in one
     * horizontal row. Confirm trims the input and ignores it if empty; otherwise it updates the
     * label and posts the new title with the token.
     */
    private void updateAgentTitle() {
        //dialog参数设置
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);  //先得到构造器
        builder.setTitle("请输入中介名称"); //设置标题
        builder.setIcon(android.R.drawable.btn_star);//设置图标，图片id即可
        TextView tv_namenotice = new TextView(context);
        tv_namenotice.setText("中介名称:");//设置内容
        tv_namenotice.setTextColor(Color.parseColor("#383838"));
        tv_namenotice.setTextSize(14);
        final EditText edName = new EditText(context);
        edName.setHint("请输入中介名称");
        edName.setInputType(InputType.TYPE_CLASS_TEXT);
        // Width and the padding below are raw pixel values, so their on-screen size varies with
        // screen density.
        edName.setWidth(550);
        edName.setTextColor(Color.parseColor("#383838"));
        edName.setTextSize(14);
        // Prefilling with the current title means confirming without edits posts the same title
        // again.
        edName.setText(agentBean.title);
        //将以上两个填入dialog布局里
        LinearLayout ll_agentname = new LinearLayout(context);
        ll_agentname.setHorizontalGravity(Gravity.NO_GRAVITY);
        ll_agentname.addView(tv_namenotice);
        ll_agentname.addView(edName);
        ll_agentname.setPadding(100, 0, 100, 20);
        builder.setView(ll_agentname);//设置内容
        //设置确定按钮
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Trimming means input of only spaces becomes empty and the confirm does nothing
                // beyond closing the dialog.
                final String agentname = edName.getText().toString().trim();
                if (!TextUtils.isEmpty(agentname)) {
                    // The label changes before the server answers. A rejected update restores
                    // agentBean.title; an accepted one stores the new title in agentBean.title.
                    tv_agenttitle.setText(agentname);//更新显示
                    //设置服务器上的标题信息
                    PostRequest postRequest = OkGo.<String>post("https://www.service-host.example/shunv/updateAgentTitle.php?action=updateAgentTitle")
                            .params("token",application.getToken())
                            .params("title",agentname);
                    // Only the success callback is overridden; the server's text reply decides
                    // between rollback and keeping the value.
                    postRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String>response) {
                            LogUtil.e(response.body());
                            String str = "您的中介名称成功更新!";
                            // The comparison is exact, so only a body of exactly "0" counts as
                            // rejected; "1" or any other text counts as accepted.
                            if (response.body().equals("0")) {
                                str = "您的中介名称没有更新成功!";
                                tv_agenttitle.setText(agentBean.title);
                            } else {
                                agentBean.title = agentname;
                            }
                            // The toast reports either success or failure, depending on which
                            // message was chosen above.
                            Toast.makeText(context,str,Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
        //设置取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();//关闭dialog
            }
        });

        // The dialog closes on back press or an outside tap; closing it without confirming sends
        // nothing and leaves the label unchanged.
        builder.setCancelable(true);
        //参数都设置完成了,创建并显示出来
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);   //设置点击屏幕Dialog消失
        dialog.show();
    }

    /**
     * Same dialog flow as the title editor, but it reads and writes agentBean.name, updates
     * tv_agentname and posts the value as the "name" parameter.
     */
    private void updateAgentname() {
        //dialog参数设置
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);  //先得到构造器
        builder.setTitle("请输入姓名"); //设置标题
        builder.setIcon(android.R.drawable.btn_star);//设置图标，图片id即可
        TextView tv_namenotice = new TextView(context);
        tv_namenotice.setText("姓名:");//设置内容
        tv_namenotice.setTextColor(Color.parseColor("#383838"));
        tv_namenotice.setTextSize(14);
        final EditText edName = new EditText(context);
        edName.setHint("请输入姓名");
        edName.setInputType(InputType.TYPE_CLASS_TEXT);
        edName.setWidth(550);
        edName.setTextColor(Color.parseColor("#383838"));
        edName.setTextSize(14);
        // Prefilled with the stored name, so the field opens showing the current value.
        edName.setText(agentBean.name);
        //将以上两个填入dialog布局里
        LinearLayout ll_agentname = new LinearLayout(context);
        ll_agentname.setHorizontalGravity(Gravity.NO_GRAVITY);
        ll_agentname.addView(tv_namenotice);
        ll_agentname.addView(edName);
        ll_agentname.setPadding(100, 0, 100, 20);
        builder.setView(ll_agentname);//设置内容
        //设置确定按钮
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Leading and trailing spaces are trimmed before the empty check and before
                // posting.
                final String agentname = edName.getText().toString().trim();
                if (!TextUtils.isEmpty(agentname)) {
                    // The display updates before the reply. A rejected update restores
                    // agentBean.name; an accepted one stores the new name in agentBean.name.
                    tv_agentname.setText(agentname);//更新显示
                    //设置服务器上的姓名信息
                    PostRequest postRequest = OkGo.<String>post("https://www.service-host.example/shunv/updateAgentname.php?action=updateAgentname")
                            .params("token",application.getToken())
                            .params("name",agentname);
                    postRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            LogUtil.e(response.body());
                            String str = "您的姓名成功更新!";
                            // As for the title, exactly "0" means rejected: the label goes back to
                            // agentBean.name, which still holds the old name.
                            if (response.body().equals("0")) {
                                str = "您的姓名没有更新成功!";
                                tv_agentname.setText(agentBean.name);
                            } else {
                                agentBean.name = agentname;
                            }
                            Toast.makeText(context,str,Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
        //设置取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();//关闭dialog
            }
        });

        // Back press or an outside tap dismisses the dialog without posting anything.
        builder.setCancelable(true);
        //参数都设置完成了,创建并显示出来
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);   //设置点击屏幕Dialog消失
        dialog.show();
    }

    /**
     * Edit dialog for the mobile number, opened by a long press. Unlike the other two editors, it
     * checks the input with Utils.isChinaPhoneLegal before changing the label or sending anything.
     */
    private void updateAgentMoblie() {

        //dialog参数设置
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);  //先得到构造器
        builder.setTitle("请输入手机号"); //设置标题
        builder.setIcon(android.R.drawable.btn_star);//设置图标，图片id即可
        TextView tv_namenotice = new TextView(context);
        tv_namenotice.setText("手机号:");//设置内容
        tv_namenotice.setTextColor(Color.parseColor("#383838"));
        tv_namenotice.setTextSize(14);
        final EditText edName = new EditText(context);
        edName.setHint("请输入手机号");
        // The phone input type brings up a phone keypad, but typed text is still validated on
        // confirm.
        edName.setInputType(InputType.TYPE_CLASS_PHONE);
        edName.setWidth(550);
        edName.setTextColor(Color.parseColor("#383838"));
        edName.setTextSize(14);
        // Prefill uses the same string conversion as processData, so the field opens with the
        // number currently shown.
        edName.setText("" + agentBean.mobile);
        //将以上两个填入dialog布局里
        LinearLayout ll_agentname = new LinearLayout(context);
        ll_agentname.setHorizontalGravity(Gravity.NO_GRAVITY);
        ll_agentname.addView(tv_namenotice);
        ll_agentname.addView(edName);
        ll_agentname.setPadding(100, 0, 100, 20);
        builder.setView(ll_agentname);//设置内容
        //设置确定按钮
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The number is trimmed before checking, so surrounding spaces don't cause a
                // rejection.
                final String agentphone = edName.getText().toString().trim();
                // The empty check runs first, so the phone check only ever sees non-empty, trimmed
                // text.
                if (!TextUtils.isEmpty(agentphone) && Utils.isChinaPhoneLegal(agentphone)) {
                    // The label shows the new number before the server answers.
                    tv_myagentphone.setText(agentphone);//更新显示
                    //设置服务器上的手机号信息
                    PostRequest postRequest = OkGo.<String>post("https://www.service-host.example/shunv/updateAgentMoblie.php?action=updateAgentMoblie")
                            .params("token",application.getToken())
                            .params("mobile",agentphone);
                    postRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            LogUtil.e(response.body());
                            String str = "您的中介手机号成功更新!";
                            // Only the body "0" is treated as a failed update; it restores the
                            // label, and any other body keeps the new number in agentBean.mobile.
                            if (response.body().equals("0")) {
                                str = "您的中介手机号没有更新成功!";
                                tv_myagentphone.setText("" + agentBean.mobile);
                            } else {
                                // Stores the accepted number as the trimmed text the user entered.
                                agentBean.mobile = agentphone;
                            }
                            Toast.makeText(context,str,Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Input that fails either check only shows a toast; no request is sent and the
                    // label keeps the old number.
                    Toast.makeText(context, "不是手机号", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //设置取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();//关闭dialog
            }
        });

        // Back press or an outside tap closes the dialog with no request and no change to the
        // label.
        builder.setCancelable(true);
        //参数都设置完成了,创建并显示出来
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);   //设置点击屏幕Dialog消失
        dialog.show();
    }
}
