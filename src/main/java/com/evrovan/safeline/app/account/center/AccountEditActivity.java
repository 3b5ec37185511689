/*
 * Lets the user change email, nickname and avatar and send them to the server. The avatar goes
 * from a chooser dialog to the camera or gallery, through a square ImageCropper crop into tempDir,
 * then to a preview and AvatarUploadTask, which stores the returned URL in avatarUrl. submit
 * validates the fields, shows progress and starts AccountInfoUpdateTask with email, nickname and
 * avatarUrl. If an avatar upload is still running, pendingSubmit defers that send until
 * AvatarUploadTask finishes. The package-private fields cropUri, avatarUrl, avatarUploading,
 * pendingSubmit and userAccount are state shared with those tasks.
 */
package com.evrovan.safeline.app.account.center;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.evrovan.safeline.SafelineColorIds;
import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineMenuIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.account.api.AccountProfile;
import com.evrovan.safeline.app.account.crop.ImageCropper;
import com.evrovan.safeline.app.util.FileUtils;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.app.widget.KeyboardSensitiveViewWrapper;
import com.evrovan.safeline.app.widget.SledogEditTextInput;
import com.evrovan.safeline.app.widget.dialogs.LoadingDialog;
import com.evrovan.safeline.app.widget.dialogs.OperatorDialogActivity;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;

import java.io.File;
import java.util.regex.Pattern;

public class AccountEditActivity extends Activity {
	/**
	 * These four codes tell the results apart in onActivityResult, so they must stay distinct.
	 */
	private final int operatorRequestCode = 100;
	private final int galleryRequestCode = 101;
	private final int cameraRequestCode = 102;
	private final int cropRequestCode = 103;

	private SledogEditTextInput numberInput;
	private SledogEditTextInput regionInput;
	SledogEditTextInput emailInput;
	EditText nicknameEdit;
	private View avatarCircleView;
	private ImageView avatarView;
	private File tempDir;
	/**
	 * Saved by startCamera because the camera result is not read for a location; the camera branch
	 * rebuilds the file from this path.
	 */
	private String cameraImagePath;
	ScrollView scrollView;
	/**
	 * Null until an avatar upload succeeds or uploadInfo falls back to the stored URL;
	 * AccountInfoUpdateTask sends whatever it holds when the request runs.
	 */
	String avatarUrl;
	/**
	 * The cropped image file; AvatarUploadTask uploads it, and a non-null value makes submit treat
	 * the form as changed.
	 */
	Uri cropUri;

	private AsyncLoadTask<?> submitTask;
	private AsyncLoadTask<?> avatarUploadTask;

	private LoadingDialog progressDialog;

	/**
	 * True from uploadAvatar until AvatarUploadTask handles its result, success or not.
	 */
	boolean avatarUploading = false;

	/**
	 * Set when submit has to wait for the avatar upload; cleared by cancelSubmit and uploadInfo.
	 */
	boolean pendingSubmit = false;

	AccountStore userAccount = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(SafelineLayoutIds.sfl_account_edit_layout);
		initActionBar();

		// The store must be fetched before fillViews reads it.
		initUserAccount();
		bindViews();
		fillViews();
		bindScrollView();
		// Camera and crop write their files into tempDir, so it has to exist before either is
		// started.
		ensureTempDir();

	}

	@SuppressWarnings("deprecation")
	private void initActionBar() {
		ActionBar actionBar = getActionBar();

		if (null != actionBar) {
			actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
					.getColor(SafelineColorIds.sfl_actionbar_background_bule)));
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setTitle(getResources().getString(
					SafelineStringIds.sfl_account_edit_actiontitle));
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(SafelineMenuIds.sfl_actionbar_usercenter_edit,
				menu);
		menu.findItem(SafelineViewIds.sfl_action_finish)
				.getActionView()
				.setOnClickListener(new SubmitClickListener(this));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			handled = true;
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any non-OK result, such as backing out of the camera, is ignored for all four requests.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == operatorRequestCode) {
				if (data != null) {
					String selectResult = data.getStringExtra("key_operator_result_name");
					// The choice is matched by label text against the same strings
					// showOperatorDialog sent; any other value does nothing.
					if (TextUtils.equals(
							selectResult,
							getString(SafelineStringIds.sfl_account_edit_choose_image_photo))) {
						startCamera();
					} else if (TextUtils.equals(
							selectResult,
							getString(SafelineStringIds.sfl_account_edit_choose_image_gallery))) {
						pickFromGallery();
					}
				}
			} else if (requestCode == galleryRequestCode) {
				if (data == null) {
					showToast(SafelineStringIds.sfl_account_edit_up_error);
				} else {
					Uri galleryUri = data.getData();
					startCrop(galleryUri);
				}
			} else if (requestCode == cameraRequestCode) {
				try {
					// A null cameraImagePath makes the File constructor throw inside this try,
					// which ends in the error toast.
					Uri cameraUri = Uri.fromFile(new File(cameraImagePath));
					startCrop(cameraUri);
				} catch (Exception e) {
					e.printStackTrace();
					showToast(SafelineStringIds.sfl_account_edit_up_error);
				}
			} else if (requestCode == cropRequestCode) {
				if (data == null) {
					showToast(SafelineStringIds.sfl_account_edit_up_error);
				} else {
					// The cropped file is decoded first; only a readable bitmap is previewed and
					// uploaded, and a failed decode shows the error toast instead.
					cropUri = ImageCropper.getOutput(data);
					Bitmap avatarImage = BitmapFactory.decodeFile(cropUri
							.getPath());
					if (null != avatarImage) {
						avatarView.setImageBitmap(avatarImage);
						uploadAvatar();
					} else {
						showToast(SafelineStringIds.sfl_account_edit_up_error);
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The temp directory holding camera and crop files is passed to FileUtils.deleteFile when
		// the screen goes away.
		if (null != tempDir && tempDir.exists()) {
			FileUtils.deleteFile(tempDir);
		}
	}

	void showToast(int resId) {
		Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
	}

	private void ensureTempDir() {
		if (null == tempDir) {
			// The directory is <external storage>/Temp/<package name>; the null check keeps an
			// existing File object.
			tempDir = new File(new File(Environment.getExternalStorageDirectory(), "Temp"), getPackageName());
		}

		if (!tempDir.exists()) {
			tempDir.mkdirs();
		}
	}

	private void startCamera() {
		Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The millisecond suffix gives each capture its own name.
		String fileName = "Temp_camera" + String.valueOf(System.currentTimeMillis());
		File photoFile = new File(tempDir, fileName);
		Uri photoUri = Uri.fromFile(photoFile);
		photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		cameraImagePath = photoUri.getPath();
		startActivityForResult(photoIntent, cameraRequestCode);
	}

	private void pickFromGallery() {
		ImageCropper.pickImage(this, galleryRequestCode);
	}

	private void startCrop(Uri uri) {
		try {
			// A separate "Temp_" file, so the crop output never overwrites the camera file.
			String fileName = "Temp_" + String.valueOf(System.currentTimeMillis());
			File file = new File(tempDir, fileName);
			Uri outUri = Uri.fromFile(file);
			// The output is square and at most 120 by 120 pixels.
			new ImageCropper(uri).output(outUri).asSquare(true)
					.withMaxSize(120, 120).start(this, cropRequestCode);
		} catch (Exception e) {
			e.printStackTrace();
			showToast(SafelineStringIds.sfl_account_edit_up_error);
		}
	}

	private static final String emailRegex = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[a-z]+";

	private boolean isValidEmail(String email) {
		boolean valid = false;
		try {
			valid = Pattern.matches(
					emailRegex, email);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return valid;
	}

	/**
	 * Cancels a running update task and clears the deferral; uploadInfo calls it first, so at most
	 * one update task is held.
	 */
	final void cancelSubmit() {
		if (null != submitTask) {
			submitTask.cancel(true);
			submitTask = null;
		}
		pendingSubmit = false;
	}

	final void submit() {
		// Nothing uploading, no crop, no uploaded URL, and email and nickname text equal to the
		// stored values means there is nothing to send, so the screen just closes.
		if (!avatarUploading && null == cropUri && null == avatarUrl
				&& TextUtils.equals(emailInput.getText(), userAccount.getEmail())
				&& TextUtils.equals(nicknameEdit.getText(), userAccount.getNickname())) {
			finish();
		} else if (TextUtils.isEmpty(nicknameEdit.getText().toString())) {
			showToast(SafelineStringIds.sfl_account_edit_nickname_empty);
		} else if (!TextUtils.isEmpty(emailInput.getText()) && !isValidEmail(emailInput.getText())) {
			showToast(SafelineStringIds.sfl_account_edit_email_invalid);
		} else {
			// Progress shows in both branches, so a deferred send already has its dialog up while
			// the avatar finishes.
			showProgress(SafelineStringIds.sfl_account_edit_upload_info, new CancelSubmitListener(this));

			// the info is sent once the running avatar upload has finished
			if (avatarUploading) {
				pendingSubmit = true;
			} else {
				uploadInfo();
			}
		}
	}

	final void uploadInfo() {
		// This also clears pendingSubmit, and it is reset again after the new task starts.
		cancelSubmit();

		String email = emailInput.getText();
		String nickname = nicknameEdit.getText().toString();

		// Without a fresh upload, the request carries the avatar already stored, so it is not sent
		// as null.
		if (null == avatarUrl) {
			avatarUrl = userAccount.getAvatarUrl();
		}

		// Email and nickname are captured now; avatarUrl is read from the activity when the task
		// runs.
		submitTask = new AccountInfoUpdateTask(this, email, nickname);

		TaskExecutor.getInstance().execute(submitTask);
		pendingSubmit = false;
	}

	private void uploadAvatar() {
		// Only the newest crop is uploaded; a previous upload is cancelled.
		if (null != avatarUploadTask) {
			avatarUploadTask.cancel(true);
			avatarUploadTask = null;
		}

		avatarUploadTask = new AvatarUploadTask(this);
		TaskExecutor.getInstance().execute(avatarUploadTask);
		// Cleared again by AvatarUploadTask's result handler.
		avatarUploading = true;
	}

	void applyAccountInfo(AccountProfile info) {
		// A null profile leaves the store unchanged.
		if (info != null) {
			userAccount.setEmail(info.email);
			userAccount.setNickname(info.nickname);
			userAccount.setAvatarUrl(info.avatarUrl);
		}
	}

	private void bindViews() {
		numberInput = (SledogEditTextInput) findViewById(SafelineViewIds.sfl_account_center_number);
		regionInput = (SledogEditTextInput) findViewById(SafelineViewIds.sfl_account_center_region);
		emailInput = (SledogEditTextInput) findViewById(SafelineViewIds.sfl_account_center_email);
		nicknameEdit = (EditText) findViewById(SafelineViewIds.sfl_account_edit_nickname);
		emailInput.setTextLength(40);
		emailInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		emailInput.setUnderLineFocusable(true);
		emailInput.setCanTypeSpace(false);
		regionInput.setUnderLineFocusable(false);
		// The watcher receives this activity and is attached before fillViews sets the initial
		// nickname.
		nicknameEdit.addTextChangedListener(new NicknameTextWatcher(this));

		avatarCircleView = findViewById(SafelineViewIds.sfl_account_edit_user_img_circle);
		// Taps on the avatar circle go to AvatarClickListener, which receives this activity.
		avatarCircleView.setOnClickListener(new AvatarClickListener(this));

		avatarView = (ImageView) findViewById(SafelineViewIds.sfl_account_edit_user_img);
	}

	private void initUserAccount() {
		userAccount = (AccountStore) ServiceLocator.getInstance().getService(AccountService.class);
	}

	private void fillViews() {
		String number = userAccount.getPhoneNumber();
		if (!TextUtils.isEmpty(number)) {
			numberInput.setText(number);
		}

		String region = userAccount.getRegion();
		if (!TextUtils.isEmpty(region)) {
			regionInput.setText(region);
		}

		String email = userAccount.getEmail();
		// An empty email, or "null" in any casing, leaves the field blank.
		if (!TextUtils.isEmpty(email)) {
			String emailStr = email.toLowerCase();
			if (!TextUtils.equals("null", emailStr)) {
				emailInput.setText(email);
			}
		}

		String nickname = userAccount.getNickname();
		// The nickname falls back to the phone number when it is empty or "null" in any casing,
		// e.g. "NULL" fills in the number.
		if (!TextUtils.isEmpty(nickname)) {
			String nicknameStr = nickname.toLowerCase();
			if (!TextUtils.equals("null", nicknameStr)) {
				nicknameEdit.setText(nickname);
				// Focus is cleared only when a real nickname is filled in.
				nicknameEdit.clearFocus();
			} else {
				nicknameEdit.setText(userAccount.getPhoneNumber());
			}
		} else {
			nicknameEdit.setText(userAccount.getPhoneNumber());
		}

		String avatar = userAccount.getAvatarUrl();
		if (!TextUtils.isEmpty(avatar)) {
			String imageStr = avatar.toLowerCase();
			if (!TextUtils.equals("null", imageStr)) {
				try {
					Glide.with(this)
							.load(avatar)
							.placeholder(SafelineDrawableIds.sfl_call_details_head_default)
							.error(SafelineDrawableIds.sfl_call_details_head_default)
							.into(avatarView);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void bindScrollView() {
		scrollView = (ScrollView) findViewById(SafelineViewIds.sfl_account_edit_scroll);
		final KeyboardSensitiveViewWrapper wrapper = (KeyboardSensitiveViewWrapper) findViewById(SafelineViewIds.sfl_entire_view);
		// Keyboard changes reported by the wrapper go to InputMethodSwitchListener; scrollView is
		// package-private and so reachable from it.
		wrapper.setInputMethodSwitchListener(new InputMethodSwitchListener(this));
	}

	final void showOperatorDialog() {
		Intent intent = new Intent(this, OperatorDialogActivity.class);
		// These labels must be the same strings onActivityResult compares against to choose camera
		// or gallery.
		intent.putExtra(
				"key_operator_list_name_array",
				new String[] {
						getString(SafelineStringIds.sfl_account_edit_choose_image_photo),
						getString(SafelineStringIds.sfl_account_edit_choose_image_gallery) });
		intent.putExtra("key_operator_list_title",
				getString(SafelineStringIds.sfl_account_edit_choose_image_title));
		startActivityForResult(intent, operatorRequestCode);
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Any view in the window supplies the window token; numberInput is only null before
		// bindViews.
		if (null != imm && null != numberInput) {
			imm.hideSoftInputFromWindow(numberInput.getWindowToken(), 0);
		}
	}

	public void showProgress(int textId, DialogInterface.OnCancelListener listener) {
		try {
			// An old dialog is dismissed first, so at most one is referenced; failures are printed
			// and not rethrown.
			dismissProgress();
			progressDialog = new LoadingDialog(this, getString(textId));
			progressDialog.show(listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismissProgress() {
		try {
			// The field is nulled so a second call does nothing.
			if (null != progressDialog) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
