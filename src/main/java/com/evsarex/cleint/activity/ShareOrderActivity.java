/*
 * Lets the user write a comment with up to nine pictures and post it. imagePaths keeps a fixed
 * placeholder entry last: gallery picks are compressed and camera shots are saved under the
 * external storage directory, and each is inserted just before that placeholder. Tapping the
 * placeholder opens a bottom dialog for choosing a source. Pressing the right title button checks
 * the text, shows a loading dialog and calls uploadImages, which sends the entry at index; once
 * index reaches the placeholder, submitComment posts the content together with imageUrls.
 */
package com.evsarex.cleint.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import c.a.a.a_2;
import c.a.a.a.b_2;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.ImageBucketAdapter;
import com.evsarex.cleint.model.UserModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.ApiUrls;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.LogUtil;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

/**
 * @function 写评论
 */
public class ShareOrderActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {

	private GridView gridView;
	private ImageBucketAdapter adapter; // 自定义的适配器
	private EditText contentEdit; // 内容
	/**
	 * Picked image paths followed by one placeholder entry that must stay last, because
	 * uploadImages, onItemClick and the nine-picture limit all treat the final element as the
	 * placeholder.
	 */
	private List<String> imagePaths; // 图片路径
	private TextView countText;

	/**
	 * Created on the first post attempt and reused on later ones.
	 */
	LoadingDialog loadingDialog;

	// 保存图片key值
	JSONArray imageUrls = new JSONArray();
	// 当前上传图片的下标
	int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_order);

		// initView looks views up by id, so it must run after setContentView.
		initView();
	}

	/**
	 * 图片压缩方法实现
	 * 
	 * @param srcPath
	 * @param desPath
	 * @return
	 */
	public Bitmap compressImage(String srcPath, String desPath) {

		// Decodes in two passes. The first pass, with inJustDecodeBounds, only fills outWidth and
		// outHeight so calculateInSampleSize can pick a factor, and the second pass decodes the
		// downsampled pixels. The bitmap is then turned by its EXIF angle and written as JPEG at
		// quality 80 to desPath. If the decode yields null, every later step is skipped and null
		// is returned.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);

		// 图片尺寸
		options.inSampleSize = calculateInSampleSize(options, 480, 800);

		// Must be cleared, or the second decode would again return no pixels.
		options.inJustDecodeBounds = false;

		bitmap = BitmapFactory.decodeFile(srcPath, options);

		if (bitmap != null) {
			bitmap = rotateBitmap(bitmap, readImageRotation(srcPath));

			ByteArrayOutputStream baos = null;

			try {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
				File file = new File(desPath);
				// 判断SD卡状态
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					// Creates any missing parent folders so the FileOutputStream below can open
					// the path.
					if (!file.getParentFile().exists())
						file.getParentFile().mkdirs();
					BufferedOutputStream bos = new BufferedOutputStream(
							new FileOutputStream(file));
					bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
					bos.flush();
					bos.close();
				} else {
					// On unmounted storage nothing is written to desPath, but the rotated bitmap
					// is still returned.
					ToastUtil.show(activity, "保存失败，SD卡无效");
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (baos != null) {
					try {
						baos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * Uses the larger of the rounded height/800 and width/480 ratios, or 1 when the image fits
	 * within both bounds. For example, a 3000-wide, 4000-high image gives heightRatio round(5.0)=5
	 * and widthRatio round(6.25)=6, so inSampleSize is 6.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			int heightRatio = Math.round((float) height / (float) reqHeight);
			int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Applies the angle through a Matrix over the whole source area, with filtering on to smooth
	 * the turned pixels. A null input returns null.
	 */
	private Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
		if (bitmap == null)
			return null;
		Matrix m = new Matrix();
		m.postRotate(rotate);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), m, true);
		return bitmap;
	}

	/**
	 * Replaces the right title button's icon with the text 发表, then seeds imagePaths with the
	 * placeholder entry before giving the list to the adapter.
	 */
	private void initView() {
		setTitleText("写晒单");
		getTitleBar().getRightButton().setCompoundDrawablesWithIntrinsicBounds(
				null, null, null, null);
		getTitleBar().getRightButton().setText("发表");
		contentEdit = (EditText) findViewById(R.id.edit_text);
		countText = (TextView) findViewById(R.id.text_view);
		contentEdit.addTextChangedListener(this);
		imagePaths = new ArrayList<String>();
		// This placeholder is the grid's last tile. New images are inserted before it, and uploads
		// stop short of it.
		imagePaths.add("drawable://2130838286");

		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setOnItemClickListener(this);
		adapter = new ImageBucketAdapter(activity);
		adapter.setList(imagePaths);
		gridView.setAdapter(adapter);
	}

	/**
	 * 读取图方向
	 * 
	 * @param filepath
	 *            图片绝对路径
	 * @return degree旋转的角度.
	 */
	private int readImageRotation(String filepath) {
		// Maps the EXIF orientation tag to 90, 180 or 270 degrees. A missing tag, any other
		// orientation value, or a file that ExifInterface cannot open yields 0, which leaves the
		// bitmap unturned.
		int degree = 0;
		ExifInterface exifInterface = null;
		try {
			exifInterface = new ExifInterface(filepath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exifInterface == null) {
			return degree;
		} else {
			int ori = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
			return degree;
		}
	}

	/**
	 * Handles one image per call, the one at index, and treats size-1 as the placeholder's
	 * position. With no pictures the list holds only the placeholder, so 0 < 0 fails and the
	 * comment is submitted at once. A FileNotFoundException skips that image by advancing index
	 * and recursing. Otherwise the call returns after starting the request with a
	 * ShareOrderUploadResponseHandler built with this activity.
	 */
	final void uploadImages() {
		if (index < imagePaths.size() - 1) {
			LogUtil.debug("TAG", "index---" + index);

			try {
				b_2 params = new b_2();
				params.a("task", "uploadimg");
				params.a("serverver", "v2");
				// 图片文件上传
				File file = new File(imagePaths.get(index));
				params.a("imgfile", file);
				LogUtil.debug("TAG", "file:  " + file.length());
				if (file.exists()) {
					LogUtil.debug("TAG", "file:  " + "文件存在");
				}
				new a_2().a(ApiUrls.apiBaseUrl,
						params, new ShareOrderUploadResponseHandler(this));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				index++;
				uploadImages();
			}

		} else {
			submitComment();
		}
	}

	/**
	 * Posts the comment with the current user id, the typed text and imageUrls serialized as JSON
	 * text, with type fixed at 0. This method does not add to imageUrls; it sends the array as it
	 * stands.
	 */
	private void submitComment() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "add");
		params.put("type", "0");
		params.put("user_id", UserInfoStore.getUid(activity));
		params.put("content", contentEdit.getText().toString());
		params.put("imgurl", imageUrls.toString());
		RequestQueue queue = RequestManager.getRequestQueue();
		// 1: POST
		ApiRequest<UserModel> request = new ApiRequest<UserModel>(1,
				"comment", params, UserModel.class, new ShareOrderSuccessListener(this),
				new ShareOrderErrorListener(this));
		queue.add(request);

	}

	/**
	 * Builds the source picker as a dialog pinned to the bottom of the screen: y is set to the
	 * display height, width fills the screen, and a touch outside cancels it. The gallery, camera
	 * and cancel views each get a listener built with this activity and the dialog.
	 */
	public void createRootLayout() {
		View mAddPhotoView = getLayoutInflater().inflate(
				R.layout.dialog_select_images, null);
		// 该对话框父窗体
		final Dialog dialog = new Dialog(ShareOrderActivity.this,
				R.style.transparentFrameWindowStyle);
		dialog.setContentView(mAddPhotoView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		// 设置自定义动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		// 获取窗口属性
		WindowManager.LayoutParams wl = window.getAttributes();
		// 设置布局位置
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		ImageView pictureIV = (ImageView) mAddPhotoView
				.findViewById(R.id.iv_picture);
		ImageView cameraIV = (ImageView) mAddPhotoView
				.findViewById(R.id.iv_camera);
		TextView cancelTV = (TextView) mAddPhotoView
				.findViewById(R.id.cancel_share);

		cancelTV.setOnClickListener(new ShareOrderCancelClickListener(this, dialog));
		pictureIV.setOnClickListener(new PictureClickListener(this, dialog));

		cameraIV.setOnClickListener(new ShareOrderCameraClickListener(this, dialog));
	}

	// 获取图片路径 响应startActivityForResult
	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on RESULT_OK. Each result gets a new path under dong/image, named by the
		// current time to the second.
		String uri = "";
		if (resultCode == RESULT_OK) {
			// Names are built to the second in 24-hour form, so two pictures saved within the same
			// second share one path.
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
					Locale.getDefault());
			String messageName = format.format(new Date());// 当前时间
			String pathIMG = Environment.getExternalStorageDirectory()
					.toString() + File.separator + "dong/image/"
					+ messageName + ".jpg";
			// Request code 0 is read as a picked image Uri and 1 as camera data; any other code
			// does nothing.
			switch (requestCode) {
			// 相册数据
			case 0:
				Uri originalUri = data.getData(); // 获得图片的uri
				// Document ids here usually take the form "type:id"; the last part is the row id used
				// for the MediaStore query below.
				if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(activity, originalUri)) {
					// 如果是document类型的Uri，则通过document id的处理
					String docId = DocumentsContract.getDocumentId(originalUri);
					// For an id such as "image:42", split gives ["image", "42"] and imgId is "42";
					// an id without a colon is used whole.
					String[] split = docId.split(":");
					String imgId = split[split.length - 1];// 确定图片 Id
					String[] filePath = { MediaStore.Images.Media.DATA };
					Cursor cursor = activity.getContentResolver()
							.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									filePath, "_id=?", new String[] { imgId },
									null); // where: _id=?
					int columnIndex = cursor.getColumnIndex(filePath[0]);
					if (cursor.moveToFirst()) {
						uri = cursor.getString(columnIndex);
					}
					cursor.close();
				} else { // 非document类型的Uri
					// Uris that are not document Uris are queried directly for the _data column.
					String[] proj = { MediaStore.Images.Media.DATA };
					// 查询图片的文件路径
					Cursor cursor = activity.getContentResolver().query(
							originalUri, proj, null, null, null);
					// 获取路径所在列的索引
					int column_index = cursor.getColumnIndexOrThrow("_data");
					// 将光标移至开头 ，这个很重要，不小心很容易引起越界
					cursor.moveToFirst();
					// 最后根据索引值获取图片路径
					uri = cursor.getString(column_index);
					cursor.close();
				}
				// The returned bitmap is ignored; only the file written to pathIMG is used
				// afterwards.
				compressImage(uri, pathIMG);

				// Inserting at size-1 keeps the placeholder as the last element.
				imagePaths.add(imagePaths.size() - 1, pathIMG);
				adapter.notifyDataSetChanged();
				break;
			// 拍照数据
			case 1:
				Bundle extras = data.getExtras();
				// The camera result's "data" extra is read as a Bitmap and written at quality 100.
				Bitmap bitmap = (Bitmap) extras.get("data");
				File file = new File(pathIMG);
				try {
					boolean hasSdcard = Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED);
					if (!hasSdcard) {
						ToastUtil.show(activity, "保存失败，SD卡无效");
					} else {
						if (!file.getParentFile().exists()) {
							file.getParentFile().mkdirs();
						}
						BufferedOutputStream bos = new BufferedOutputStream(
								new FileOutputStream(file));
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
						bos.flush();
						bos.close();
					}
					// Same insertion before the placeholder as in the gallery case.
					imagePaths.add(imagePaths.size() - 1, pathIMG);
					adapter.notifyDataSetChanged();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}

	
	/**
	 * Requires non-empty text, then reuses or creates the loading dialog and starts the upload
	 * chain.
	 */
	@Override
	public void onRightBtnClick() {
		if (StringUtils.isEmpty(contentEdit.getText().toString())) {
			ToastUtil.show(activity, "评论不能为空");
			return;
		}
		if (imagePaths == null || imagePaths.size() == 0) {
			ToastUtil.show(activity, "请上传图片");
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(activity);
		}
		loadingDialog.show();
		uploadImages();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Shows the typed length over 140, so 25 characters read "25/140"; the count is only
		// displayed here, not enforced.
		countText.setText(contentEdit.getText().length() + "/140");// 计算输入框的长度,并且显示
	}

	/**
	 * Tapping an image removes it. Tapping the last tile, the placeholder, opens the picker unless
	 * the list already holds 10 entries, which is nine images plus the placeholder.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position != imagePaths.size() - 1) {
			imagePaths.remove(position);
			adapter.notifyDataSetChanged();
		} else {
			if (imagePaths != null && imagePaths.size() == 10) {
				ToastUtil.show(activity, "您最多只能选择9张图片");
				return;
			}
			createRootLayout();
		}
	}

	

}
