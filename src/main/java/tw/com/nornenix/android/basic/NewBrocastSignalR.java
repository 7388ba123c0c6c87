/*
 * Keeps one shared SignalR hub connection that turns server calls on the "onlineHub" proxy into
 * local app broadcasts and sends client calls back. init builds the connection from the configured
 * hub URL, registers handlers that copy each server event's arguments into Intent extras,
 * registers a connectivity receiver, and tracks connection state in isConnect. startConnect opens
 * a websocket transport and, once it is done, joins groups. Network changes stop the connection
 * and start it again when a network is available and isConnect is false. Each outgoing invocation
 * runs on a new thread that blocks on its future, so callers are not blocked.
 */
package tw.com.nornenix.android.basic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ftv.signalr.client.Action;
import com.ftv.signalr.client.ConnectionState;
import com.ftv.signalr.client.LogLevel;
import com.ftv.signalr.client.Logger;
import com.ftv.signalr.client.SignalRFuture;
import com.ftv.signalr.client.StateChangedCallback;
import com.ftv.signalr.client.hubs.HubConnection;
import com.ftv.signalr.client.hubs.HubProxy;
import com.ftv.signalr.client.hubs.SubscriptionHandler;
import com.ftv.signalr.client.hubs.SubscriptionHandler1;
import com.ftv.signalr.client.hubs.SubscriptionHandler3;
import com.ftv.signalr.client.hubs.SubscriptionHandler4;
import com.ftv.signalr.client.hubs.SubscriptionHandler7;
import com.ftv.signalr.client.transport.WebsocketTransport;

import java.util.concurrent.Future;

import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.utils.LogUtil;

public class NewBrocastSignalR {
    private NetworkInfo info;
    private HubConnection mHubConnection = null;
    private HubProxy mHub = null;
    private Context mContext = null;
    private SignalRFuture<Void> mSignalRFuture;
    private String TAG = getClass().getSimpleName ();
    /**
     * Written by the state callback on the library's thread and read from caller threads, hence
     * volatile; true only while the state is Connected.
     */
    private volatile boolean isConnect = false;
    private ConnectivityManager connectivityManager;
    /**
     * Created lazily by getInstance and shared by all callers, so the connection, receiver and
     * flag are process-wide.
     */
    public static NewBrocastSignalR INSTANCE;
    public static  NewBrocastSignalR getInstance(){
        if(INSTANCE == null) INSTANCE = new NewBrocastSignalR ();
        return INSTANCE;
    }

    public void init(Context context){
        // Stores the application context rather than the caller's, because this long-lived
        // instance keeps it across calls.
        this.mContext = context.getApplicationContext ();
        // With no hub URL, or when already connected, it returns before registering the receiver
        // or creating a connection, but mContext has still been updated.
        if(TextUtils.isEmpty (ApiConfig.getInstance ().getHub_url ()) || isConnecting ()){
            return;
        }
        // Registered only here, and unregistered in finish only when mHubConnection is non-null,
        // so register and unregister stay paired.
        mContext.registerReceiver(mNetworkBroadcastReceiver,new IntentFilter (ConnectivityManager.CONNECTIVITY_ACTION));
        mHubConnection = new HubConnection(ApiConfig.getInstance ().getHub_url ());

        // Every subscription below is on this proxy; the class arguments passed to on give the
        // type of each positional argument, in order.
        mHub = mHubConnection.createHubProxy("onlineHub");
        // Four strings are forwarded as a "Push" intent under the keys title, desc, link and
        // image, and the event is also reported to the tracker.
        mHub.on("gotBroadcast", new SubscriptionHandler4<String, String, String,String>() {
            @Override
            public void run(String title, String desc, String  link,String  imageUrl) {
                LogUtil.Logi (TAG,"gotBroadcast");
                GaTracker.getInstance().onGotBroadcast();
                Intent broadcast = new Intent("Push");
                broadcast.putExtra("title", title);
                broadcast.putExtra("desc", desc);
                broadcast.putExtra("link", link);
                broadcast.putExtra("image", imageUrl);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcast);
            }
        }, String.class, String.class, String.class, String.class);

        // Replies with clientSendHello only when a channel id is set; otherwise the request is
        // only logged.
        mHub.on("gotServerHelloRequest", new SubscriptionHandler() {
            @Override
            public void run() {
                LogUtil.Logi (TAG,"gotServerHelloRequest");
                if(!TextUtils.isEmpty (Constants.GroupName.channelID)){
                    clientSendHello (Constants.GroupName.channelID);
                }
            }
        });


        // gotOpen, gotClose and gotStop are relayed with no extras, using the event name as the
        // intent action.
        mHub.on("gotOpen", new SubscriptionHandler() {
            @Override
            public void run() {
                Intent broadcast = new Intent("gotOpen");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcast);
            }
        });

        mHub.on("gotClose", new SubscriptionHandler() {
            @Override
            public void run() {
                Intent broadcast = new Intent("gotClose");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcast);
            }
        });

        mHub.on("gotError", new SubscriptionHandler1<String>() {
            @Override
            public void run(String message) {
                Intent broadcast = new Intent("gotError");
                broadcast.putExtra("error", message);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcast);
            }
        }, String.class);

        mHub.on("gotStop", new SubscriptionHandler() {
            @Override
            public void run() {
                Intent broadcast = new Intent("gotStop");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcast);
            }
        });

        // Receivers must read nickName as "name" and avatar as "image"; msgId is stored as an
        // Integer extra, not a String.
        mHub.on("gotMessage", new SubscriptionHandler7<Integer, String, String, String,String,String,String>() {
            @Override
            public void run(Integer msgId, String userId, String nickName, String avatar,String msg,String time,String level) {
                LogUtil.Logi (TAG,"gotMessage:"+msgId+userId+nickName+avatar+msg+time+level);
                Intent broadcast = new Intent("gotMessage");
                broadcast.putExtra("msgId", msgId);
                broadcast.putExtra("userId", userId);
                broadcast.putExtra("name", nickName);
                broadcast.putExtra("image", avatar);
                broadcast.putExtra("msg", msg);
                broadcast.putExtra("time", time);
                broadcast.putExtra("level", level);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcast);
            }
        }, Integer.class,String.class,String.class,String.class,String.class,String.class,String.class);

        // The time argument is passed on as an Integer extra under "time".
        mHub.on("gotMidrollRequest", new SubscriptionHandler1<Integer>() {
            @Override
            public void run(Integer time) {
                LogUtil.Logv (TAG,"gotMidrollRequest:"+time);
                Intent broadcast = new Intent("gotMidrollRequest");
                broadcast.putExtra("time", time);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcast);
            }
        }, Integer.class);

        mHub.on("gotMidrollCancel", new SubscriptionHandler() {
            @Override
            public void run() {
                LogUtil.Logv (TAG,"gotMidrollCancel");
                Intent broadcast = new Intent("gotMidrollCancel");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcast);
            }
        });

        // The channel id is stored under "key" and id under "value", not under their own names.
        mHub.on("gotChannelAction", new SubscriptionHandler3<String,String,String>() {
            @Override
            public void run(String channelId, String action,String id) {
                LogUtil.Logv (TAG,"gotChannelAction:"+channelId+","+action+","+id);
                Intent broadcast = new Intent("gotChannelAction");
                broadcast.putExtra("key", channelId);
                broadcast.putExtra("action", action);
                broadcast.putExtra("value", id);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcast);
            }
        }, String.class,String.class,String.class);

        mHubConnection.stateChanged(new StateChangedCallback() {
            @Override
            public void stateChanged(ConnectionState oldState, ConnectionState newState) {
                LogUtil.Logv (TAG, "mHubConnection state change:" + oldState + "," + newState);
                // Any state other than Connected, such as reconnecting or disconnected, clears the
                // flag, which turns joinGroup and exitGroup into no-ops.
                isConnect = newState == ConnectionState.Connected;
                LogUtil.Logv (TAG, "mHubConnection state change2:" + isConnect);
            }
        });
    }


    private BroadcastReceiver mNetworkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            // Only the connectivity action is handled; the receiver is registered for nothing
            // else.
            switch (data.getAction()) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    LogUtil.Logv(TAG, "網路狀態改變");
                    connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    info = connectivityManager.getActiveNetworkInfo();
                    // The current connection is always stopped first, even when a network is
                    // available, so that a fresh start follows.
                    mHubConnection.disconnect ();
                    mHubConnection.stop ();
                    if (info != null && info.isAvailable()) {
                        LogUtil.Logv(TAG, "有網路");
                        // Starts again only when not marked connected; with no network the
                        // connection stays stopped until the next change or a checkConnectStatus
                        // call.
                        if(!isConnect)  startConnect ();
                    } else {
                        LogUtil.Logv(TAG, "沒網路");
                    }
                    break;
            }
        }
    };


    /**
     * Order matters here. finish clears the flag so init does not return early, and init must
     * create mHubConnection before startConnect uses it. Before any init there is no context, and
     * with no hub URL init builds no connection; then nothing is started.
     */
    public void checkConnectStatus(){
        if(!isConnect){
            finish ();
            if (mContext != null) init (mContext);
            if (mHubConnection != null) startConnect ();
        }else{
            // Already connected: only rejoins the current channel group.
            joinGroup (Constants.GroupName.channelID);
        }
    }

    /**
     * Ignored unless connected. The invoke runs on a new thread that waits on its future, so
     * failures are logged there and never reach the caller.
     */
    public void joinGroup(final String groupName){
        if(isConnecting ()){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.Logv (TAG,"joinGroup:"+groupName);
                        Future<Void> result = mHub.invoke("joinGroup", groupName);
                        result.get();
                    } catch (Exception e) {
                        LogUtil.Logv (TAG,"joinGroup catch:"+e.getMessage ());
                    }
                }
            }).start();
        }
    }

    /**
     * Same pattern as joinGroup: skipped unless connected, and errors are only logged.
     */
    public void exitGroup(final String groupName){
        if(isConnecting ()){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.Logv (TAG,"exitGroup");
                        Future<Void> result = mHub.invoke("exitGroup", groupName);
                        result.get();
                    } catch (Exception e) {
                        LogUtil.Logv (TAG,"exitGroup catch:"+e.getMessage ());
                    }
                }
            }).start();
        }
    }


    /**
     * Reports isConnect as is, so it means connected, not that a start is in progress.
     */
    private boolean isConnecting(){
        return isConnect;
    }

    /**
     * A no-op when there is no connection, so a second call does not unregister the receiver
     * twice. Clearing isConnect lets a later init pass its guard; mHub is kept, but sendMessage
     * and clientSendHello also check mHubConnection and so skip sends.
     */
    public void finish(){
        LogUtil.Logi (TAG,"finish");
        if(mHubConnection != null){
            mContext.unregisterReceiver (mNetworkBroadcastReceiver);
            mHubConnection.disconnect ();
            mHubConnection.stop ();
            mHubConnection = null;
            isConnect = false;
        }
    }

    /**
     * Restarts the same HubConnection with the handlers already registered; does nothing before
     * init.
     */
    public void reConnect(){
        if(mHubConnection != null){
            mHubConnection.disconnect ();
            mHubConnection.stop ();
            startConnect ();
        }
    }

    /**
     * The chat token and device id are read from SharedPreference when the message is sent,
     * between the channel and the message. Unlike joinGroup this checks only that a connection
     * exists, not that it is connected.
     */
    public void sendMessage(final String channelID,final String message){
        if(mHubConnection != null && mHub != null) {
            Thread messageThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Future<Void> result = mHub.invoke("gotAppClientMessage", channelID,SharedPreference.getChatToken(),SharedPreference.getDeviceId(), message);
                        result.get();
                    } catch (Exception e) {
                        LogUtil.Logv (TAG,"sendmessage catch:"+e.getMessage ());
                        e.printStackTrace();
                    }
                }
            });
            messageThread.start();
        }
    }

    /**
     * Same guard as sendMessage; the logged state helps when an invocation fails because the
     * connection is not yet connected.
     */
    public void clientSendHello(final String groupName){
        if(mHubConnection != null && mHub != null) {
            Thread messageThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.Logv (TAG,"clientSendHello");
                        LogUtil.Logv (TAG,"mhubconnection state:"+mHubConnection.getState ());
                        Future<Void> result = mHub.invoke("clientSendHello", groupName);
                        result.get();
                    } catch (Exception e) {
                        LogUtil.Logv (TAG,"clientSendHello catch:"+e.getMessage ());
                        e.printStackTrace();
                    }
                }
            });
            messageThread.start();
        }
    }


    /**
     * Requires mHubConnection to be non-null; the receiver, checkConnectStatus and reConnect only
     * call it after init has built one.
     */
    private void startConnect () {
        mHubConnection.start(new WebsocketTransport(new Logger() {
            @Override
            public void log(String message, LogLevel level) {
                LogUtil.Logi (TAG,"start  log:"+message);
            }
        })).done(new Action<Void>() {

            @Override
            public void run(Void obj) {
                // Runs after start succeeds. It joins the general group first, then the current
                // channel group if one is set.
                LogUtil.Logv (TAG,"done run");
                joinGroup ("ftvonline"); //加入整體頻道訊息
                if(!TextUtils.isEmpty (Constants.GroupName.channelID)){//有沒有其他Channel需要加入
                    joinGroup (Constants.GroupName.channelID); //其他Channel
                }
            }
        });
    }
}
