/*
 * Extends the chat SDK helper with app-specific message handling, notifications and contact
 * caching. initListener registers a message listener: new messages go to the notifier only while
 * no activity is tracked, and command messages become toasts through a local broadcast. The
 * notification provider builds ticker text from the sender's nickname attribute. Its launch intent
 * opens ChatActivity with sender details read from LiteOrm, saving the sender first when no row
 * exists. The notifier skips groups listed as disabled and chooses foreground or background
 * notification. The contact map is loaded lazily from the model and cached here.
 */
package com.renmezo.youlan.util.applib.model;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.ui.activity.ChatActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.applib.controller.HXSDKHelper;
import com.renmezo.youlan.util.domian.User;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Demo UI HX SDK helper class which subclass HXSDKHelper
 */
public class DemoHXSDKHelper extends HXSDKHelper {

	private static final String TAG = "DemoHXSDKHelper";
    /**
     * contact list in cache
     */
	private Map<String, User> contactList;
	private BroadcastReceiver cmdToastReceiver;
	protected ChatManager.MessageListener msgListener = null;
	/**
	 * Activities added by pushActivity, with the newest first; onMessage raises notifications only
	 * while this list is empty.
	 */
	private List<Activity> activityList = new ArrayList<Activity>();
	public void pushActivity(Activity activity){
	    // An activity already present is not added again, so pushing twice and popping once
	    // removes it.
	    if(!activityList.contains(activity)) activityList.add(0, activity);
	}
	public void popActivity(Activity activity){
	    activityList.remove(activity);
	}
	
	@Override
    protected void initHXOptions(){
        super.initHXOptions();
	}
    
	 @Override
	protected void initListener() {
		// The base listener setup runs first; the app message listener is then added on top.
		super.initListener();
		initEventListener();
	}
	
	protected void initEventListener() {
        // Each call builds and registers a new listener; the field keeps only the latest one.
        msgListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> messages) {
                // 提示新消息
                for (Message message : messages) {
                    // The check runs per message, so a batch of three messages with no tracked
                    // activity gives three onNewMsg calls.
                    if(activityList.size() <= 0){
                        HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                    }
                }
                
            }

            @Override
            public void onCmdMessage(List<Message> messages) {
                for (Message message : messages) {
                    EMLog.d(TAG, "收到透传消息");
                    //获取消息body
                    String action = ((EMCmdMessageBody)message.getBody()).action();//获取自定义action
                    EMLog.d(TAG, String.format("透传消息：action:%s,message:%s", action,message.toString()));
                    // A receiver is registered once, and for every command message the broadcast
                    // it listens for is sent. The toast shows the string resource followed by the
                    // action.
                    final String st1 = appContext.getString(R.string.receive_the_passthrough);
                    final String CMD_TOAST_BROADCAST = "easemob.demo.cmd.toast";
                    // A filter is built for every message but is used only on the first pass, when
                    // the receiver is registered.
                    IntentFilter cmdFilter = new IntentFilter(CMD_TOAST_BROADCAST);

                    if (cmdToastReceiver == null) {
                        cmdToastReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                VdsAgent.onBroadcastReceiver(this, context, intent);
                                String msg = intent.getStringExtra("cmd_value");
                                Toast toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        };
                        appContext.registerReceiver(cmdToastReceiver, cmdFilter);
                    }
                    Intent broadcastIntent = new Intent(CMD_TOAST_BROADCAST);
                    // The toast text is the passthrough string resource with the action appended
                    // directly, with no separator.
                    broadcastIntent.putExtra("cmd_value", st1+action);
                    appContext.sendBroadcast(broadcastIntent, null);
                }
            }

            @Override
            public void onMessageSent() {
            }

            @Override
            public void onMessageStatusUpdate() {
            }
        };

        ChatManager.getInstance().addMessageListener(msgListener);
	}
	
    @Override
    protected HXNotifier.HXNotificationInfoProvider getNotificationListener() {
        //可以覆盖默认的设置
        return new HXNotifier.HXNotificationInfoProvider() {
            
            @Override
            public String getDisplayedText(Message message) {
                // The customer service account "youlankefu" gets a fixed name resource; other
                // senders use the "userNickName" attribute, falling back to a default name. The
                // result is "name: digest".
                String ticker = CommonUtils.getMessageDigest(message, appContext);
                String userName;
                if(message.from().equals("youlankefu")){
                    userName= Res.getString(R.string.ylkf);
                }else{
                    userName= message.getStringAttribute("userNickName", MyApplication.getContext().getResources().getString(R.string.youlanfrindes));
                }
             return userName + ": " + ticker;
            }
            
            @Override
            public String getLatestText(Message message, int fromUsersNum, int messageNum) {
                String userName;
                if(message.getFrom().equals("youlankefu")){
                    userName= Res.getString(R.string.ylkf);
                }else{
                    userName= message.getStringAttribute("userNickName", MyApplication.getContext().getResources().getString(R.string.youlanfrindes));
                }
              return userName + " 发来了"+messageNum+"条消息" ;
            }
            
            @Override
            public int getSmallIcon(Message message) {
            	return 0;
            }
            
            @Override
            public Intent getLaunchIntent(Message message) {
                // 设置点击通知栏跳转事件

                Intent intent=new Intent(appContext,ChatActivity.class);
                // The field is refreshed from MyApplication on each call, and saveUserData below
                // uses it, so it must be set here first.
                liteOrm= MyApplication.getmLiteOrm();
                String userName = message.getUserName();
                String toUserName = message.getFrom();
                message.getTo();
                String userNickName = message.getStringAttribute("userNickName", Res.getString(R.string.youlanfrindes));
                String userId = message.getStringAttribute("userId", "");
                String userLogo = message.getStringAttribute("userLogo", "");

                // Distinct rows of the four columns whose _userideamosb equals the message user
                // name. The rows are ordered by those columns ascending, then by _id descending,
                // and get(0) takes the first row in that order.
                QueryBuilder qb =  new QueryBuilder<>(UserInfo.class).columns(new String[]{"_userideamosb","_userid","_userlogo","_usernickname"})
                .appendOrderAscBy("_userideamosb").appendOrderAscBy("_userid")
                .appendOrderAscBy("_userlogo").appendOrderAscBy("_usernickname")
                .appendOrderDescBy("_id").distinct(true).where(WhereBuilder.create(UserInfo.class).equals("_userideamosb", userName));
                ArrayList<UserInfo> query ;
                // With no LiteOrm instance the result is treated as an empty list, so no row is
                // found and nothing is saved.
                if(liteOrm==null){
                    query = new ArrayList<UserInfo>();
                }else{
                    query= liteOrm.query(qb);
                }
                UserInfo userInfo=null;
                if (query.size() == 0) {//第一次不扫快捷码跟好友聊天
                    // An unknown user is saved and read back only when LiteOrm is available and the
                    // message user name equals the sender. Otherwise userInfo stays null and the
                    // intent carries no extras.
                    if(liteOrm != null && userName.equals(toUserName)){
                        //保存好友信息到本地
                        saveUserData(userId, userLogo, userName, userNickName);

                        // Runs the same query again to read back the row that saveUserData has
                        // just stored.
                        QueryBuilder qbs =  new QueryBuilder<>(UserInfo.class).columns(new String[]{"_userideamosb","_userid","_userlogo","_usernickname"})
                                .appendOrderAscBy("_userideamosb").appendOrderAscBy("_userid")
                                .appendOrderAscBy("_userlogo").appendOrderAscBy("_usernickname")
                                .appendOrderDescBy("_id").distinct(true).where(WhereBuilder.create(UserInfo.class).equals("_userideamosb", userName));
                        ArrayList<UserInfo> querys= liteOrm.query(qbs);
                        userInfo = querys.get(0);
                    }
                }else{
                    userInfo = query.get(0);
                }

                if(userInfo!=null){
                    // For the customer service account the chat title is a fixed string resource
                    // rather than the stored nickname.
                    if("youlankefu".equals(userInfo.getUserEamosb())){
                        intent.putExtra("toUserName", Res.getString(R.string.xiaolan));
                    }else{
                        intent.putExtra("toUserName",userInfo.getUserNickName());
                    }
                    // "userId" carries the message user name, while "fromUserid" and "userid" both
                    // carry the stored user id.
                    intent.putExtra("userId",userName);
                    intent.putExtra("nickName",userInfo.getUserNickName());
                    intent.putExtra("fromUserid",userInfo.getUserId());
                    intent.putExtra("userid",userInfo.getUserId());
                    intent.putExtra("toUserLogo",userInfo.getUserLogo());
                }
                return intent;
            }
            @Override
            public String getTitle(Message message) {
                return null;
            }
        };
    }

    @Override
    protected HXSDKModel createModel() {
        // getModel casts hxModel to DemoHXSDKModel, which holds only because this method is what
        // creates the model.
        return new DemoHXSDKModel(appContext);
    }
    
    @Override
    public HXNotifier createNotifier() {
        return new HXNotifier() {
        	
        	@Override
        	public synchronized void onNewMsg(final Message message) {
                
                // The recipient id is checked against the disabled group list; a null list means
                // no group is blocked.
                String username = message.getTo();
                
                //增加是否屏蔽群消息
                List<String> list = DemoHXSDKHelper.this.getModel().getDisabledGroups();
                if(list == null || !list.contains(username)){
                    // 判断app是否在后台
                    if (!EasyUtils.isAppRunningForeground(appContext)) {
                        EMLog.d(TAG, "app is running in backgroud");
                        sendNotification(message, false);
                    } else {
                        sendNotification(message, true);
                    }
                    viberateAndPlayTone(message);
                }
            }
        };
    }

    @Override
    public DemoHXSDKModel getModel() {
        return (DemoHXSDKModel) hxModel;
    }
    
    /**
     * 获取内存好友列表
     *
     * @return
     */
    public Map<String, User> getContactList() {
        // The map is loaded from the model only when a chat id exists and nothing is cached. It
        // stays null if no id exists and setContactList was never called.
        if (getHXId() != null && contactList == null) {
            contactList = getModel().getContactList();
        }
        
        return contactList;
    }
    
    /**
     * 设置好友列表到内存中
     *
     * @param contactList
     */
    public void setContactList(Map<String, User> contactList) {
        this.contactList = contactList;
    }
	/**
	 * Set in getLaunchIntent before saveUserData uses it; it is null until that method has run.
	 */
	private LiteOrm liteOrm;
	/**
	 * 设置用户显示头像昵称
	 * @param userId 发送人的用户ID
	 * @param userLogo 头像
	 * @param userEasemosb 发送人的用户名
	 * @param usernickname 发送人的昵称
     */
	private void saveUserData(String userId, String userLogo,
							  String userEasemosb, String usernickname) {
		// Stores one UserInfo row for the sender through liteOrm, which the caller has already
		// checked is not null.
		UserInfo userInfo = new UserInfo();
		userInfo.setUserEamosb(userEasemosb);
		userInfo.setUserId(userId);
		userInfo.setUserNickName(usernickname);
		userInfo.setUserLogo(userLogo);
		liteOrm.save(userInfo);
	}
}
