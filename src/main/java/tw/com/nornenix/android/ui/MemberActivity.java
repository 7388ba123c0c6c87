/*
 * Shows the signed-in member's profile and saves changes to it. initContent loads the profile
 * through a MemberDao, and the select handlers and photo flows change the loaded MemberData in
 * place. onModify checks the input and sends it through an UpdateDao. Every DAO result comes back
 * to LoaderResult, which branches on the runtime type of the data. An UpdateData result either
 * chains a PassUpdateDao request, when needChangePW was set, or confirms and closes the screen. A
 * new photo, from the camera or the system picker, is compressed on a one-thread executor, and the
 * listener stores the result in filePath for the next update request.
 */
package tw.com.nornenix.android.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.dao.MemberDao;
import tw.com.nornenix.android.dao.PassUpdateDao;
import tw.com.nornenix.android.dao.UpdateDao;
import tw.com.nornenix.android.dao.category.BaseData;
import tw.com.nornenix.android.dao.category.MemberData;
import tw.com.nornenix.android.dao.category.ResponseErr;
import tw.com.nornenix.android.dao.category.UpdateData;
import tw.com.nornenix.android.dao.category.UserProfile;
import tw.com.nornenix.android.databinding.ActivityMemberBinding;
import tw.com.nornenix.android.utils.ImageUtil;
import tw.com.nornenix.android.utils.LogUtil;
import tw.com.nornenix.android.utils.UiUtility;
import tw.com.nornenix.android.utils.Utility;

public class MemberActivity<T> extends BaseActivity<T> {

    /**
     * Request codes that onActivityResult switches on to tell a camera result from a gallery
     * result.
     */
    private static final int REQUEST_CODE_CAPTURE = 1;
    private static final int REQUEST_CODE_PICK = 2;

    private ActivityMemberBinding binding;
    /**
     * Null until LoaderResult receives MemberData, so onModify and the select dialogs must not run
     * before the first load. The dialogs change this object in place, and onModify sends its
     * current values.
     */
    private MemberData mMemberData;
    /**
     * Read once when the activity is constructed. Its login type decides whether password fields
     * or email validation apply and which type is sent with an update.
     */
    private UserProfile mUserProfile = MemberManager.getInstance().getUserProfile();

    private String mTitle;
    /**
     * Empty means no new photo. The compress listener sets it, and every UpdateDao request passes
     * it through setFilePath.
     */
    private String filePath = "";
    /**
     * The file the camera is asked to write; filePath takes the photo only once it is taken.
     */
    private String capturePath;
    /**
     * One thread, so compress tasks run one at a time off the main thread. onDestroy shuts it
     * down.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);

    private ImageUtil.ImageCompressTask imageCompressTask;

    /**
     * Set by the password confirmation dialog and read when UpdateData arrives, to decide whether
     * a password request follows the profile update.
     */
    private boolean needChangePW = false;

    private ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member);
        mTitle = getIntent().getStringExtra(Configs.Bundle_Title);
        // Sizes derive from the screen. On a 1080x1920 screen the header is 1920*5/16 = 600px
        // tall, the avatar is a 320x320 square (1920/6), and the edit-photo area is 1080*5/18 =
        // 300px wide.
        binding.flMember.getLayoutParams().height = (getDisplayMetrics().heightPixels * 5) / 16;
        binding.ivMember.getLayoutParams().height = getDisplayMetrics().heightPixels / 6;
        binding.ivMember.getLayoutParams().width = getDisplayMetrics().heightPixels / 6;
        binding.llEditPhoto.getLayoutParams().width = (getDisplayMetrics().widthPixels * 5) / 18;

        // The AndroidX result API needs a launcher to be registered before the activity is
        // started. Registering it here, rather than in openPhotoPicker, is what lets launch() be
        // called later.
        pickMediaLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            uri -> {
                // A null URI means the picker was closed without a choice, so only a log line is
                // written.
                if (uri != null) {
                    LogUtil.Logv("etangel", "Selected URI: " + uri);
                    try {
                        // The picker returns a content URI, and ImageCompressTask takes a file
                        // path, so the image is first copied to a real file in the cache.
                        File imageFile = copyUriToCache(this, uri);
                        imageCompressTask = new ImageUtil.ImageCompressTask(this, imageFile.getAbsolutePath(), iImageCompressTaskListener);
                        mExecutorService.execute(imageCompressTask);
                    } catch (Exception e) {
                        LogUtil.Logv("etangel", "pickMediaLauncher except:" + e.getMessage());
                    }
                } else {
                    LogUtil.Logv("etangel", "No media selected");
                }
            }
        );
    }

    /**
     * Copies the content behind a URI into a new file in the app cache and returns that file. The
     * name is built from the current millisecond and always ends in .jpg, whatever the source
     * format, so two copies in the same millisecond share one name. A null stream from the
     * resolver raises IllegalArgumentException, and read or write errors raise IOException.
     * Try-with-resources closes both streams on every path.
     */
    public static File copyUriToCache(Context context, Uri sourceUri) throws IOException {
        ContentResolver resolver = context.getContentResolver();

        try (InputStream inputStream = resolver.openInputStream(sourceUri)) {
            if (inputStream == null) {
                throw new IllegalArgumentException("Can't open inputStream from URI");
            }

            String fileName = "image_" + System.currentTimeMillis() + ".jpg";
            File cacheFile = new File(context.getCacheDir(), fileName);

            try (OutputStream outputStream = new FileOutputStream(cacheFile)) {
                byte[] buffer = new byte[4096];
                int bytesRead;
                // read returns -1 at the end. Only bytesRead bytes are written because the last
                // chunk is usually partial; 10000 bytes go out as 4096, 4096 and 1808.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            }

            return cacheFile;
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title from the launching intent is set again on each resume.
        getToolbar().setTitle(mTitle);
    }

    @Override
    protected void initContent() {
        // Records the screen view, then starts the profile load. The result arrives later in
        // LoaderResult as MemberData or ResponseErr.
        GaTracker.getInstance().view(this, "member-modify");
        baseDao = new MemberDao<>(this);
        DoSync(baseDao);
    }

    @Override
    protected void LoaderResult(T data) {
        LogUtil.Logi("Lin", "LoaderResult");
        if (data instanceof MemberData) {
            LogUtil.Logi("Lin", "LoaderResult MemberData");
            mMemberData = (MemberData) data;
            mMemberData.setStringData(this);
            // Passed to the layout binding as 0 for the login account type and 1 for any other
            // type.
            binding.setLoginType(mUserProfile.getType() != UserProfile.LoginType.login ? 1 : 0);
            binding.setMemberData(mMemberData);
            // The server image is drawn circular. A newly picked photo is later drawn with the
            // general type by the compress listener.
            loadImage(Constants.ImageType.Type.circular, binding.ivMember, mMemberData.getFsImage());
        } else if (data instanceof ResponseErr) {
            LogUtil.Logi("Lin", "LoaderResult ResponseErr");
            // Only status 409 gets a dialog. Any other error code is only logged.
            if (((ResponseErr) data).getStatus_code() == 409) {
                UiUtility.showDialogOneButton(this, getString(R.string.dialog_title_mail_repeated), getString(R.string.dialog_content_mail_repeated), getString(R.string.dialog_positive_ok), null, null, null);
            }
        } else if (data instanceof UpdateData) {
            LogUtil.Logi("Lin", "LoaderResult UpdateDao");
            LogUtil.Logi("Lin", "UpdateData needChangePW:" + needChangePW);
            UpdateData updateData = (UpdateData) data;

            // The cached member state takes the image and name the server returned, not the local
            // edits.
            MemberManager.getInstance().setUserPhoto(updateData.getFsImage());
            MemberManager.getInstance().setNickName(updateData.getFsLastname(), updateData.getFsFirstname());
            // The password request starts only after the profile update succeeds. It reads
            // etPassword again at this moment, so it sends whatever the field holds now.
            if (needChangePW) {
                baseDao = new PassUpdateDao<>(this).setParams(binding.etPassword.getText().toString());
                DoSync(baseDao);
            } else {
                UiUtility.showDialogOneButton(this, getString(R.string.dialog_title_profile_modified), getString(R.string.dialog_content_profile_modified), getString(R.string.dialog_positive_ok),
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    }, null, null);
            }
        } else if (data instanceof BaseData) {
            LogUtil.Logi("Lin", "LoaderResult BaseDAta");
            UiUtility.showDialogOneButton(this, getString(R.string.dialog_title_profile_modified), getString(R.string.dialog_content_profile_modified), getString(R.string.dialog_positive_ok),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        MemberManager.getInstance().logout();
                        Bundle bundle = new Bundle();
                        bundle.putString(Configs.Bundle_Title, getString(R.string.login));
                        openActivity(LoginActivity.class, bundle);
                        finish();
                    }
                }, null, null);
        }
    }

    /**
     * Logs out through MemberManager and closes the screen without any DAO call.
     */
    public void onLogout(View v) {
        MemberManager.getInstance().logout();
        finish();
    }

    /**
     * Logs the current fields, validates them, then builds an UpdateDao from mMemberData plus
     * filePath. Only login-type accounts can reach the password branch.
     */
    public void onModify(View v) {
        LogUtil.Logi("Lin", mMemberData.getFsImage());
        LogUtil.Logi("Lin", mMemberData.getFsLastname());
        LogUtil.Logi("Lin", mMemberData.getFsFirstname());
        LogUtil.Logi("Lin", mMemberData.getFcGender());
        LogUtil.Logi("Lin", mMemberData.getStrGender());
        LogUtil.Logi("Lin", mMemberData.getFsAge());
        LogUtil.Logi("Lin", mMemberData.getStrAge());
        LogUtil.Logi("Lin", mMemberData.getFsTel());
        LogUtil.Logi("Lin", mMemberData.getFsArea());
        LogUtil.Logi("Lin", mMemberData.getStrArea());
        LogUtil.Logi("Lin", mMemberData.getFsEmail());
        // checkData shows its own hint dialog when it fails, so nothing more is done here.
        if (checkData()) {
            boolean isPhotoModified = !TextUtils.isEmpty(filePath);
            if (mUserProfile.getType() == UserProfile.LoginType.login) {
                if (!TextUtils.isEmpty(binding.etPassword.getText().toString())) {
                    // Both buttons send the same profile update and differ only in needChangePW.
                    // The positive button makes LoaderResult chain the password request, and the
                    // negative one saves the profile alone.
                    UiUtility.showDialogTwoButton(this, getString(R.string.dialog_title_pw_modify_confirm), getString(R.string.dialog_content_pw_modify_confirm), getString(R.string.dialog_positive_change_password), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            needChangePW = true;
                            baseDao = new UpdateDao<>(MemberActivity.this).setParams(UserProfile.LoginType.login, mMemberData.getFsImage(), mMemberData.getFsEmail(), mMemberData.getFsFirstname()
                                , mMemberData.getFsLastname(), mMemberData.getFsAge(), mMemberData.getFcGender(), mMemberData.getFsTel(), mMemberData.getFsArea()).setFilePath(filePath);
                            DoSync(baseDao);
                        }
                    }, getString(R.string.dialog_negative_change_password), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            needChangePW = false;
                            baseDao = new UpdateDao<>(MemberActivity.this).setParams(UserProfile.LoginType.login, mMemberData.getFsImage(), mMemberData.getFsEmail(), mMemberData.getFsFirstname()
                                , mMemberData.getFsLastname(), mMemberData.getFsAge(), mMemberData.getFcGender(), mMemberData.getFsTel(), mMemberData.getFsArea()).setFilePath(filePath);
                            DoSync(baseDao);
                        }
                    }, null, null);
                } else {
                    // No password change this time, whatever an earlier confirmation left.
                    needChangePW = false;
                    baseDao = new UpdateDao<>(this).setParams(UserProfile.LoginType.login, mMemberData.getFsImage(), mMemberData.getFsEmail(), mMemberData.getFsFirstname(), mMemberData.getFsLastname(), mMemberData.getFsAge(), mMemberData.getFcGender(), mMemberData.getFsTel(), mMemberData.getFsArea()).setFilePath(filePath);
                    DoSync(baseDao);
                }
            } else {
                // Non-login accounts send their own type and never set needChangePW, so their
                // UpdateData result always ends with the confirm-and-close dialog.
                baseDao = new UpdateDao<>(this).setParams(mUserProfile.getType(), mMemberData.getFsImage(), mMemberData.getFsEmail(), mMemberData.getFsFirstname(), mMemberData.getFsLastname(), mMemberData.getFsAge(), mMemberData.getFcGender(), mMemberData.getFsTel(), mMemberData.getFsArea()).setFilePath(filePath);
                DoSync(baseDao);
            }
        }
    }

    /**
     * Maps the chosen index to a gender code: 1 gives "M", 2 gives "F", and any other index, for
     * example 0, gives "". The display text is always items[which].
     */
    public void onSelectSex(View v) {
        final String[] items = getResources().getStringArray(R.array.sex);
        UiUtility.showDialogList(this, "", items, false,
            new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    String sex = "";
                    switch (which) {
                        case 1:
                            sex = "M";
                            break;
                        case 2:
                            sex = "F";
                            break;
                    }
                    mMemberData.setFcGender(sex);
                    mMemberData.setStrGender(items[which]);
                }
            }, null, null);
    }

    /**
     * Index 0 clears the code. Any other index becomes "0" followed by the index, so 3 gives "03"
     * and 12 gives "012".
     */
    public void onSelectAge(View v) {
        final String[] items = getResources().getStringArray(R.array.age);
        UiUtility.showDialogList(this, "", items, false,
            new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    String age = "";
                    if (which > 0) {
                        age = "0" + String.valueOf(which);
                    }
                    mMemberData.setFsAge(age);
                    mMemberData.setStrAge(items[which]);
                }
            }, null, null);
    }

    /**
     * Uses the same index-to-code rule as age: 0 gives "", and 5 gives "05".
     */
    public void onSelectArea(View v) {
        final String[] items = getResources().getStringArray(R.array.area);
        UiUtility.showDialogList(this, "", items, false,
            new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    String area = "";
                    if (which > 0) {
                        area = "0" + String.valueOf(which);
                    }
                    mMemberData.setFsArea(area);
                    mMemberData.setStrArea(items[which]);
                }
            }, null, null);
    }

    /**
     * Item 0 opens the camera and item 1 opens the photo picker. Any other index does nothing.
     */
    public void onSelectPhoto(View v) {
        final String[] items = getResources().getStringArray(R.array.pick_photo);
        UiUtility.showDialogList(this, getString(R.string.register_edit_photo), items, false,
            new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    switch (which) {
                        case 0:
                            dispatchTakePictureIntent();
                            break;
                        case 1:
                            openPhotoPicker();
                            break;
                    }
                }
            }, null, null);
    }

    private void openPhotoPicker() {
        // Restricts the picker to images. The result goes to the callback registered in initView.
        pickMediaLauncher.launch(
            new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build()
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored. A file already created for the camera is then
        // left in place, and filePath is unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAPTURE:
                    try {
                        // The camera wrote to the file whose path was stored in capturePath before
                        // launch. ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT returns no image data in
                        // the intent.
                        imageCompressTask = new ImageUtil.ImageCompressTask(this, capturePath, iImageCompressTaskListener);
                        mExecutorService.execute(imageCompressTask);
                    } catch (Exception e) {
                        LogUtil.Loge("FileSelectorActivity", "File select error", e);
                    }
                    break;
                case REQUEST_CODE_PICK:
                    try {
                        // Resolves the returned content URI to a filesystem path through the DATA
                        // column. A null or empty cursor means no task is started, and a null
                        // intent throws inside the try and is only logged.
                        final Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), data.getData(), new String[]{MediaStore.Images.ImageColumns.DATA});
                        if (cursor != null && cursor.moveToFirst()) {
                            String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            imageCompressTask = new ImageUtil.ImageCompressTask(this, filePath, iImageCompressTaskListener);
                            mExecutorService.execute(imageCompressTask);
                        }
                    } catch (Exception e) {
                        LogUtil.Loge("FileSelectorActivity", "File select error", e);
                    }
                    break;
            }
        }
    }

    private ImageUtil.IImageCompressTaskListener iImageCompressTaskListener = new ImageUtil.IImageCompressTaskListener() {
        @Override
        public void onComplete(List<File> imageFile) {
            // Only the first compressed file is used. It becomes the photo sent with the next
            // update and is shown at once as the avatar.
            File file = imageFile.get(0);
            filePath = file.getAbsolutePath();
            loadImage(Constants.ImageType.Type.general, binding.ivMember, file.getAbsolutePath());
        }

        @Override
        public void onError(Throwable error) {
            LogUtil.Logwtf("ImageCompressor", "Error occurred", error);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets a queued task finish but rejects new ones. The field is nulled afterwards,
        // so no task can be submitted after destruction.
        mExecutorService.shutdown();
        mExecutorService = null;
        imageCompressTask = null;
    }

    /**
     * Creates the output file first, so capturePath points at it, and passes it to the camera as a
     * FileProvider content URI. Every activity that can handle the intent is granted read and
     * write access, because the camera app writes through that URI. If the file cannot be created,
     * or no camera app exists, nothing happens and no message is shown.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = ImageUtil.createImageFile(this);
            capturePath = photoFile.getAbsolutePath();
        } catch (IOException ex) {
        }
        if (photoFile != null) {
            Uri photoURI = FileProvider.getUriForFile(this, "tw.com.nornenix.android.fileprovider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            try {
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAPTURE);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    /**
     * Applies the rules in order and stops at the first failure, which shows a hint dialog. Both
     * name fields are required. For login accounts, if either password field has text, the two
     * must match, and leaving both empty passes. For other accounts the email is optional, but if
     * mMemberData holds one, the etEmail view must pass Utility.isEmailValid.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(mMemberData.getFsLastname()) || TextUtils.isEmpty(mMemberData.getFsFirstname())) {
            UiUtility.showDialogOneButtonOnUiThread(this, getString(R.string.dialog_title_hint), getString(R.string.dialog_content_check_name), getString(R.string.dialog_positive_ok), null, null, null);
            return false;
        }
        if (mUserProfile.getType() == UserProfile.LoginType.login) {
            if ((!TextUtils.isEmpty(binding.etPassword.getText().toString())) || (!TextUtils.isEmpty(binding.etPasswordConfirm.getText().toString()))) {
                if (!TextUtils.equals(binding.etPassword.getText().toString(), binding.etPasswordConfirm.getText().toString())) {
                    UiUtility.showDialogOneButtonOnUiThread(this, getString(R.string.dialog_title_hint), getString(R.string.dialog_content_check_pw), getString(R.string.dialog_positive_ok), null, null, null);
                    return false;
                }
            }
        } else {
            if (!TextUtils.isEmpty(mMemberData.getFsEmail()) && (!Utility.isEmailValid(this, binding.etEmail))) {
                UiUtility.showDialogOneButtonOnUiThread(this, getString(R.string.dialog_title_hint), getString(R.string.dialog_content_check_email), getString(R.string.dialog_positive_ok), null, null, null);
                return false;
            }
        }

        return true;
    }
}
