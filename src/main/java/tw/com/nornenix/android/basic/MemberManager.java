/*
 * Keeps the signed-in user's profile in memory and mirrors it as a single encrypted row in a
 * MemberDB table. init loads that row at startup. Every setter changes the in-memory profile, then
 * clears the table and writes the whole profile again as JSON encrypted by CLDecryptAES. isLogin
 * and getAuthorization read the cached profile, and a null profile means logged out.
 */
package tw.com.nornenix.android.basic;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import tw.com.nornenix.android.dao.category.UserProfile;
import tw.com.nornenix.android.db.biz.MemberDB;
import tw.com.nornenix.android.utils.CLDecryptAES;
import tw.com.nornenix.android.utils.LogUtil;

public class MemberManager {
    private static MemberManager memberManager;
    private Context context;
    /**
     * Null while logged out, or when no stored row could be read or decoded.
     */
    private UserProfile userProfile = null;
    private MemberDB memberDB;
    private ObjectMapper mapper;

    /**
     * The context must be stored first, because getMemberDB builds MemberDB from it during the
     * load.
     */
    public void init(Context context) {
        this.context = context;
        getMemberDataByDB();
    }

    private MemberManager() {
        mapper = new ObjectMapper();
    }

    public static synchronized MemberManager getInstance() {
        if (memberManager == null) {
            memberManager = new MemberManager();
        }
        return memberManager;
    }

    public Boolean isLogin() {
        // Because | binds tighter than &&, this reads as non-null and (any of the three token
        // fields empty). The profile is then dropped from memory, though the stored row stays.
        if (userProfile != null && TextUtils.isEmpty(userProfile.getAccess_token())
                | TextUtils.isEmpty(userProfile.getCreate_at())
                | TextUtils.isEmpty(userProfile.getRefresh_token())) {
            userProfile = null;
        }
        return userProfile != null;
    }

    public void logout() {
        userProfile = null;
        // Clearing the table keeps init and getUserProfile from reloading the profile later.
        getMemberDB().Clear();
    }

    public UserProfile getUserProfile() {
        // A null cache triggers a fresh read from the database, so a profile stored since the last
        // load is picked up here.
        if (userProfile == null) {
            LogUtil.Loge(getClass().getSimpleName(), "getMemberData is null");
            getMemberDataByDB();
        } else {
            LogUtil.Loge(getClass().getSimpleName(), "getMemberData not null");
        }
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
        // Clearing before the insert keeps the table at one row. If serialization fails, the
        // memory copy is updated but nothing is stored.
        getMemberDB().Clear();
        try {
            getMemberDB().insertSQL(CLDecryptAES.encryptAesWithResult(mapper.writeValueAsString(userProfile)));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    // for refresh Token
    public synchronized boolean updateToken(UserProfile up) {
        // Requires a loaded profile, otherwise this line throws NullPointerException. Only the
        // four token fields are copied from up, and the other profile fields are kept.
        userProfile.setAccess_token(up.getAccess_token());
        userProfile.setRefresh_token(up.getRefresh_token());
        userProfile.setExpires_in(up.getExpires_in());
        userProfile.setCreate_at(up.getCreate_at());
        getMemberDB().Clear();
        try {
            getMemberDB().insertSQL(CLDecryptAES.encryptAesWithResult(mapper.writeValueAsString(userProfile)));
            return true;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setNickName(String nickNamePrefix,String nickName) {
        // For example, prefix "Dr." and nickName "Cat" give fullName "Dr.Cat" and name "Cat". Like
        // the other field setters, it needs a non-null profile.
        userProfile.setFullName(nickNamePrefix+nickName);
        userProfile.setName(nickName);

        getMemberDB().Clear();
        try {
            getMemberDB().insertSQL(CLDecryptAES.encryptAesWithResult(mapper.writeValueAsString(userProfile)));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    public void setUserPhoto(String uril) {
        userProfile.setImageUrl(uril);
        getMemberDB().Clear();
        try {
            getMemberDB().insertSQL(CLDecryptAES.encryptAesWithResult(mapper.writeValueAsString(userProfile)));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    public void setEmail(String email) {
        userProfile.setEmail(email);
        getMemberDB().Clear();
        try {
            getMemberDB().insertSQL(CLDecryptAES.encryptAesWithResult(mapper.writeValueAsString(userProfile)));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    public String getAuthorization() {
        // Logged out, it returns ApiConfig's basic token. Logged in with token "abc", it returns
        // "access abc".
        return (userProfile == null) ? ApiConfig.getInstance().getBasicToken() : "access " + userProfile.getAccess_token();
    }

    @SuppressWarnings("all")
    private synchronized void getMemberDataByDB() {
        // Reads every row, and each one overwrites userProfile, so the last row wins. Column 1
        // holds the encrypted JSON.
        Cursor c = getMemberDB().querySQL();
        if (c.getCount() > 0) {
            try {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    String up = CLDecryptAES.decryptAesWithResult(c.getString(1));
                    LogUtil.Loge(getClass().getSimpleName(), "getMemberDataByDB");
                    userProfile = mapper.readValue(up, new TypeReference<UserProfile>() {
                    });
                    c.moveToNext();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Closed on every path, including an empty cursor.
        c.close();
    }

    private MemberDB getMemberDB() {
        // Created on first use because the constructor has no context. It must come after init has
        // set one.
        if (memberDB == null) {
            memberDB = new MemberDB(context);
        }
        return memberDB;
    }
}
