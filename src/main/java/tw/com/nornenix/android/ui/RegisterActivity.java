/*
 * Collects a new member's photo, email, password and name, validates them, submits a registration,
 * then loads the member record and confirms. The photo comes from the camera or the system photo
 * picker, is turned into a file, and is compressed on a single-thread executor. The compress
 * listener stores the result in filePath, which onRegister requires. Requests go through baseDao
 * and DoSync, and LoaderResult dispatches on the result type. A RegisterData with status 200
 * stores the profile and starts a member fetch, MemberData stores the details and confirms
 * success, and a 409 ResponseErr reports an existing account.
 */
package tw.com.nornenix.android.ui;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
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
import tw.com.nornenix.android.dao.RegisterDao;
import tw.com.nornenix.android.dao.category.MemberData;
import tw.com.nornenix.android.dao.category.RegisterData;
import tw.com.nornenix.android.dao.category.ResponseErr;
import tw.com.nornenix.android.dao.category.UserProfile;
import tw.com.nornenix.android.databinding.ActivityRegisterBinding;
import tw.com.nornenix.android.utils.ImageUtil;
import tw.com.nornenix.android.utils.LogUtil;
import tw.com.nornenix.android.utils.UiUtility;
import tw.com.nornenix.android.utils.Utility;

public class RegisterActivity<T> extends BaseActivity<T> {
    /**
     * Request code for the camera launch in dispatchTakePictureIntent, matched in onActivityResult
     * to find the captured file.
     */
    private static final int REQUEST_CODE_CAPTURE = 1;
    private static final int REQUEST_CODE_PICK = 2;
    ActivityRegisterBinding binding;
    String mTitle;
    /**
     * Path of the compressed photo; only the compress listener sets it, and onRegister refuses to
     * submit while it is empty.
     */
    private String filePath;
    /**
     * The file the camera is asked to write; filePath takes the photo only once it is taken.
     */
    private String capturePath;
    /**
     * A single thread runs compress tasks one at a time in submission order; onDestroy shuts it
     * down.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);
    private ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        mTitle = getIntent().getStringExtra(Configs.Bundle_Title);
        // Sizes derive from the screen. A 1920-pixel height gives a 600-pixel frame and a 320x320
        // photo, and a 1080-pixel width gives a 300-pixel edit area.
        binding.flMember.getLayoutParams().height = getDisplayMetrics().heightPixels * 5 / 16;
        binding.ivMember.getLayoutParams().height = getDisplayMetrics().heightPixels / 6;
        binding.ivMember.getLayoutParams().width = getDisplayMetrics().heightPixels / 6;
        binding.llEditPhoto.getLayoutParams().width = getDisplayMetrics().widthPixels * 5 / 18;
        // The result launcher is registered here, before the activity starts, as the Activity
        // Result API requires. Its callback receives null when the user leaves the picker without
        // choosing.
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                LogUtil.Logv("MediaPick", "Selected URI: " + uri);
                try {
                    // The picker returns a content URI while the compress task takes a file path,
                    // so the image is first copied into the cache directory.
                    File pickedFile = copyUriToCache(RegisterActivity.this, uri);
                    imageCompressTask = new ImageUtil.ImageCompressTask(RegisterActivity.this,
                            pickedFile.getAbsolutePath(), iImageCompressTaskListener);
                    mExecutorService.execute(imageCompressTask);
                } catch (Exception e) {
                    // A failed copy or task start is only logged, and filePath keeps any earlier
                    // photo.
                    LogUtil.Logv("MediaPick", "pickMediaLauncher except:" + e.getMessage());
                }
            } else {
                LogUtil.Logv("MediaPick", "No media selected");
            }
        });

    }

    /**
     * Copies the content behind the URI into a new cache file named from the current time with a
     * .jpg suffix, streaming 4 KB at a time. It throws IllegalArgumentException when the resolver
     * returns no stream and lets IOException propagate. The input is closed in the finally block
     * and the output by try-with-resources.
     */
    public static File copyUriToCache(Context context, Uri uri) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        InputStream inputStream = contentResolver.openInputStream(uri);

        if (inputStream == null) {
            throw new IllegalArgumentException("Can't open inputStream from URI");
        }

        String fileName = "image_" + System.currentTimeMillis() + ".jpg";
        File outputFile = new File(context.getCacheDir(), fileName);

        try (OutputStream outputStream = new FileOutputStream(outputFile)) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } finally {
            if (inputStream != null) inputStream.close();
        }

        return outputFile;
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
        getToolbar().setTitle(mTitle);
    }

    @Override
    protected void initContent() {
        GaTracker.getInstance().view(this, "member-signup");
    }

    @Override
    protected void LoaderResult(T result) {
        LogUtil.Loge("Dbg", result.toString());
        if (result instanceof RegisterData) {
            UserProfile userProfile = new UserProfile((RegisterData) result);
            // Only status 200 moves on; any other code in RegisterData ends here with no message.
            if (userProfile.getStatuscode_ok() == 200) {
                userProfile.setType(UserProfile.LoginType.login);
                MemberManager.getInstance().setUserProfile(userProfile);
                // Replacing baseDao with a member DAO makes the next DoSync load the member
                // record, which returns through the MemberData branch.
                baseDao = new MemberDao<T>(this);
                DoSync(baseDao);
            }
        } else if (result instanceof MemberData) {
            MemberManager.getInstance().setNickName(((MemberData) result).getFsLastname(), ((MemberData) result).getFsFirstname());
            MemberManager.getInstance().setUserPhoto(((MemberData) result).getFsImage());
            MemberManager.getInstance().setEmail(((MemberData) result).getFsEmail());
            UiUtility.showDialogOneButton(this, getString(R.string.dialog_title_sign_up_success), getString(R.string.dialog_content_sign_up_success), getString(R.string.dialog_positive_got_it),
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Closes a running LoginActivity through its static reference as well
                            // as this screen, so neither remains after sign-up.
                            if (Utility.isActivityExists(getPackageName(), LoginActivity.class.getName())) {
                                LoginActivity.sActivity.finish();
                            }
                            finish();
                        }
                    }, null, null);
        } else if (result instanceof ResponseErr) {
            // A 409 means the email is already registered; its button closes this screen. Other
            // error codes show nothing.
            if (((ResponseErr) result).getStatus_code() == 409) {
                UiUtility.showDialogTwoButton(this, getString(R.string.dialog_title_hint), getString(R.string.dialog_content_already_sign_up), getString(R.string.login),
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finish();
                            }
                        }, "", null, null, null);
            }

        }
    }


    /**
     * Gathers every failed check into one message, one line each, and sends the request only when
     * none failed. The single | evaluates both operands, so isEmailValid runs even on an empty
     * field.
     */
    public void onRegister(View view) {
        StringBuffer problems = new StringBuffer();
        if (TextUtils.isEmpty(filePath)) {
            problems.append(getString(R.string.dialog_content_check_photo)).append("\n");
        }

        if (TextUtils.isEmpty(binding.etEmail.getText().toString()) | !Utility.isEmailValid(this, binding.etEmail)) {
            problems.append(getString(R.string.dialog_content_check_email)).append("\n");
        }

        if (TextUtils.isEmpty(binding.etPassword.getText().toString()) | !TextUtils.equals(binding.etPassword.getText().toString(), binding.etPasswordConfirm.getText().toString())) {
            problems.append(getString(R.string.dialog_content_check_pw)).append("\n");
        } else {
            if (binding.etPassword.getText().toString().length() < 8) {

            }

        }
        if (TextUtils.isEmpty(binding.etFirstName.getText().toString()) | TextUtils.isEmpty(binding.etLastName.getText().toString())) {
            problems.append(getString(R.string.dialog_content_check_name)).append("\n");
        }

        if (!TextUtils.isEmpty(problems.toString())) {
            UiUtility.showDialogOneButton(this, getString(R.string.dialog_title_hint), problems.toString(),
                    "", null, null, null);
        } else {
            // The analytics event is recorded before the request starts, whatever its outcome.
            GaTracker.getInstance().onClickRegister("FTV");
            baseDao = new RegisterDao<T>(this)
                    .setParams(RegisterDao.ApiType.login, binding.etEmail.getText().toString(),
                            binding.etPassword.getText().toString(), binding.etFirstName.getText().toString(), binding.etLastName.getText().toString())
                    .setFilePath(filePath);
            DoSync(baseDao);
        }
    }

    /**
     * Item 0 of the pick_photo array starts the camera and item 1 the photo picker, so the array
     * order must stay in step with these cases.
     */
    public void onSelectPhoto(View view) {
        String[] array_list = getResources().getStringArray(R.array.pick_photo);
        UiUtility.showDialogList(this, getString(R.string.register_edit_photo), array_list, false, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                switch (position) {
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
        // Restricts the picker to images; the chosen URI arrives in the callback registered in
        // initView.
        pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }


    private ImageUtil.ImageCompressTask imageCompressTask;

    /**
     * Only the first compressed file is used, and it also becomes the preview in the member image
     * view.
     */
    private ImageUtil.IImageCompressTaskListener iImageCompressTaskListener = new ImageUtil.IImageCompressTaskListener() {
        @Override
        public void onComplete(List<File> compressed) {

            File file = compressed.get(0);
            filePath = file.getAbsolutePath();
            loadImage(Constants.ImageType.Type.general, binding.ivMember, file.getAbsolutePath());

        }

        @Override
        public void onError(Throwable error) {
            // On error filePath is left as it was, so a previously chosen photo stays selected.
            LogUtil.Logwtf("ImageCompressor", "Error occurred", error);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the current photo untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            switch (requestCode) {
                case REQUEST_CODE_CAPTURE:
                    // The camera wrote to the file whose path was stored in capturePath before
                    // launch. The result intent carries no path.
                    imageCompressTask = new ImageUtil.ImageCompressTask(RegisterActivity.this, capturePath, iImageCompressTaskListener);
                    mExecutorService.execute(imageCompressTask);
                    break;
                case REQUEST_CODE_PICK:
                    // Looks up the picked image's file path through the DATA column; nothing
                    // happens if no row comes back. The local filePath here shadows the field,
                    // which only the listener sets.
                    Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), data.getData(), new String[]{MediaStore.Images.ImageColumns.DATA});
                    if (cursor != null && cursor.moveToFirst()) {
                        String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                        imageCompressTask = new ImageUtil.ImageCompressTask(RegisterActivity.this,
                                filePath, iImageCompressTaskListener);
                        mExecutorService.execute(imageCompressTask);
                    }
                    break;
            }
        } catch (Exception ex) {
            // Any failure here, such as a null result intent, is logged and the result is dropped.
            LogUtil.Loge("FileSelectorActivity", "File select error", ex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown refuses new tasks while letting a submitted compression run to its end.
        mExecutorService.shutdown(); // 停止接受新任務
        mExecutorService = null;
        imageCompressTask = null;
    }

    /**
     * The target file is created first and its path kept in capturePath, because the camera result
     * carries no path. If the file cannot be made, or no camera app exists, nothing is launched.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the File where the photo should go
        File photoFile = null;
        try {
            photoFile = ImageUtil.createImageFile(this);
            capturePath = photoFile.getAbsolutePath();
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws IllegalArgumentException.
            Uri photoUri = FileProvider.getUriForFile(this,
                    "tw.com.nornenix.android.fileprovider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Each app that can handle the capture intent gets read and write access to the URI so
            // it can write the photo into it.
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            try {
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAPTURE);
            } catch (ActivityNotFoundException ex) {
                // No camera app available
            }
        }
    }


}
