/*
 * Runs an in-app upgrade: it shows a dialog that cannot be cancelled, then either installs an APK
 * already saved under the save path or downloads it on a background thread while a notification
 * shows progress. The download thread writes the shared fields count, length and progress and
 * posts messages to mHandler, which updates or replaces the notification and starts the install.
 * UpdateInterface supplies the version value, used both as the file name and as a version code,
 * plus the download URL and whether the update is forced. OnMyDismissListener reports when the
 * dialog is left and when installing starts.
 */
package ab.util.upgrade;

import ab.net.model.UpdateInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

@SuppressLint("HandlerLeak")
public class UpdateManager {

	/* 下载中 */
	private static final int DOWNLOAD = 1;

	/**
	 * Posted when the read loop ends or when the IndexOutOfBoundsException catch runs; its handler
	 * builds the completion notification.
	 */
	private static final int DOWNLOADING_FINISH = 2;
	/* 下载结束 */
	private static final int DOWNLOAD_FINISH = 3;

	// 储存路径
	private String mSavePath;
	// 下载进度与文件大小
	private int progress, length;

	/**
	 * The download loop runs only while this is false.
	 */
	private boolean cancelUpdate; // 是否取消更新

	private UpdateInterface mUpdateAndroidInterface;

	private Context mContext;

	/**
	 * Progress and completion notifications share this id, so the completion notification replaces
	 * the progress one.
	 */
	private int downNotiID = 100;

	private NotificationManager mNotificationManager;
	private Notification notification;
	/**
	 * Running byte total from the download thread; the handler divides it by length to show the
	 * percent.
	 */
	private int count = 0;

	/**
	 * The two buttons in the dialog layout: relaUpdate starts the update, and relaShaodate closes
	 * the dialog only when the update is not forced.
	 */
	private RelativeLayout relaUpdate, relaShaodate;
	private OnMyDismissListener onDismissListener;

	/**
	 * The context must be an Activity, because showNoticeDialog casts it to one to get a layout
	 * inflater.
	 */
	public UpdateManager(Context context, UpdateInterface androidInterface) {
		mContext = context;
		mUpdateAndroidInterface = androidInterface;
	}

	/**
	 * 检查软件更新
	 */
	public void checkUpdate() {
		// Shows the dialog without any version check; callers use isUpdate for that first.
		showNoticeDialog();
	}
	
	/**
	 * Returns true when the installed versionCode differs from the service value, and also when
	 * this package's info cannot be found.
	 */
	public boolean isUpdate() {
		// The service's value is a version code, as getCheckApkFile reads it, so it is compared
		// with this package's version code.
		int serviceName = mUpdateAndroidInterface.getVersionName();
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode != serviceName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return true;
		}
	}
	// 验证当前存在的安装包里面是否有最新版本
	private boolean getCheckApkFile() {	
		// Returns true only if the saved APK parses, has the expected package name, and has a
		// versionCode equal to the service value. A missing or unreadable file gives null package
		// info, and the resulting NullPointerException is caught as false. This also sets
		// mSavePath, which installApk reads.
		boolean ters = false;
		try {
			mSavePath = FNConfig.BASE_SAVE_PATH;
			File apkFile = new File(mSavePath, mUpdateAndroidInterface.getVersionName() + ".apk");
			String apk_path = apkFile.getAbsolutePath();
			PackageInfo packageInfo = mContext.getPackageManager().getPackageArchiveInfo(apk_path,PackageManager.GET_ACTIVITIES);
			if (packageInfo.packageName.equals("com.ruisi.drugplatform")) {
				int versionCode = packageInfo.versionCode;
				int serviceCode = (Integer.valueOf(mUpdateAndroidInterface.getVersionName()));
				if (versionCode == serviceCode) {
					ters = true;
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			ters = false;
		} catch (NullPointerException e) {
			e.printStackTrace();
			ters = false;
		}
		return ters;
	}


	/**
	 * 显示软件更新对话框
	 */
	private void showNoticeDialog() {
		// The inflated view becomes the dialog content after show().
		View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.testdialog, null);
		final AlertDialog alert = new AlertDialog.Builder(mContext).create();
		// Because the dialog cannot be cancelled, Back cannot close it. The key listener consumes
		// only the search key and shows a toast for every other key.
		alert.setCancelable(false);
		alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean result = false;
				if( keyCode == KeyEvent.KEYCODE_SEARCH ){
					result = true;
				} else {
					Toast.makeText(mContext, "由于本次更新比较重要，所以请升级后再使用", Toast.LENGTH_SHORT).show();
				}
				return result;
			}
		});
		alert.show();
		// The view is set after show() because AlertDialog installs its own content when it is
		// first shown.
		alert.getWindow().setContentView(view);
		relaUpdate = (RelativeLayout) view.findViewById(R.id.rela_update);
		relaUpdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alert.dismiss(); // 隐藏对话框
				// 如果当前安装包里面有安装包了
				if (getCheckApkFile()) {
					mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
				} else {
					showDownloadDialog();
				}
				// For an update that is not forced, the caller is told the dialog is gone so it
				// can carry on while the download runs.
				if (!mUpdateAndroidInterface.isUpdateNow()) {
					if (onDismissListener != null) {
						onDismissListener.onMyDismiss();
					}
				}

			}
		});
		relaShaodate = (RelativeLayout) view.findViewById(R.id.rela_Shaodate);
		relaShaodate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In a forced update this button does nothing, so the dialog stays until the user
				// picks update.
				if (!mUpdateAndroidInterface.isUpdateNow()) {
					alert.dismiss(); // 隐藏对话框
					if (onDismissListener != null) {
						onDismissListener.onMyDismiss();
					}
				}
			}
		});
		
		if (mUpdateAndroidInterface.isUpdateNow()) {
			relaShaodate.setBackgroundResource(R.drawable.update_yes);
		}

	}
	
	/**
	 * Same branch as the dialog's update button, without showing the dialog.
	 */
	public void startDownload() {
		// 如果当前安装包里面有安装包了
		if (getCheckApkFile()) {
			mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
		} else {
			showDownloadDialog();
		}
	}
	

	/**
	 * 显示下载进度通知
	 */
	private void showDownloadDialog() {
		// The notification field must exist before the thread starts, because DOWNLOAD messages
		// update its contentView.
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		CharSequence tickerText = "版本升级";
		long when = System.currentTimeMillis();
		notification = new Notification(R.mipmap.notify_icon, tickerText, when);
		notification.defaults |= 0x10;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.ledARGB = 0xff00ff00;
		notification.ledOnMS = 300;
		notification.ledOffMS = 1000;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;

		RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.softupdate_progress);
		contentView.setTextViewText(R.id.update_text, "连接中...");
		contentView.setProgressBar(R.id.update_progress, 100, 0, false);
		notification.contentView = contentView;
		mNotificationManager.notify(downNotiID, notification);
		// 下载文件
		downloadApk();
	}

	/**
	 * 下载apk文件
	 */
	private void downloadApk() {
		// 启动新线程下载软件
		new DownloadApkThread().start();
	}

	/**
	 * 下载文件线程
	 * 
	 */
	private class DownloadApkThread extends Thread {
		@Override
		public void run() {
			// Counts reads since the last progress post, so a progress message is sent every 512
			// reads (at most 512 KiB with this buffer) or at 100%, which limits notification
			// updates.
			int times = 0;
			try {
				// 判断SD卡是否存在，并且是否具有读写权限
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					mSavePath = FNConfig.BASE_SAVE_PATH;
					URL url = new URL(mUpdateAndroidInterface.getVersionAddress());
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.connect();
					// 获取文件大小
					length = conn.getContentLength();
					// 创建输入流
					InputStream is = conn.getInputStream();
					File file = new File(mSavePath);
					// 判断文件目录是否存在
					if (!file.exists()) {
						file.mkdir();
					}
					File apkFile = new File(mSavePath, mUpdateAndroidInterface.getVersionName() + ".apk");
					FileOutputStream fos = new FileOutputStream(apkFile);
					// 缓存
					byte buf[] = new byte[1024];
					// 写入到文件中
					do {
						// A read that returns -1 outside the progress branch reaches fos.write
						// with a negative length, which throws IndexOutOfBoundsException; the
						// catch below then reports completion.
						int numread = is.read(buf);
						count += numread;
						// 计算进度条位置
						progress = (int) (((float) count / length) * 100);
						// 更新进度
						if (times == 512 || progress == 100) {
							mHandler.sendEmptyMessage(DOWNLOAD);
							// Inside a progress post, a non-positive read marks the end: it posts
							// DOWNLOADING_FINISH and leaves the loop before writing.
							if (numread <= 0) {
								mHandler.sendEmptyMessage(DOWNLOADING_FINISH);
								// 下载完成
								break;
							}
							times = 0;
						}
						fos.write(buf, 0, numread);
						++times;
					} while (!cancelUpdate);
					// 点击取消就停止下载.
					fos.close();
					is.close();
				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
				// Treats the exception as the end of the download and posts the completion
				// notification.
				mHandler.sendEmptyMessage(DOWNLOADING_FINISH);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 安装APK文件
	 */
	private void installApk() {
		// Uses mSavePath, which is set either by getCheckApkFile or by the download thread, so one
		// of them must have run first.
		File apkfile = new File(mSavePath, mUpdateAndroidInterface.getVersionName() + ".apk");
		if (!apkfile.exists()) {
			return;
		}
		// 通过Intent安装APK文件
		Intent i = new Intent(Intent.ACTION_VIEW);
		// FLAG_ACTIVITY_NEW_TASK lets the installer start from a context that is not an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
		mContext.startActivity(i);
	}

	/* 刷新ui操作 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 正在下载
			case DOWNLOAD:
				// Percent is recomputed from the shared totals; for example, count 30000 of length
				// 60000 gives 50.
				int x = (100 * count) / length;
				// 设置进度条位置
				notification.contentView.setProgressBar(R.id.update_progress, 100, progress, false);
				notification.contentView.setTextViewText(R.id.update_text, "正在更新      "+x+"%");
				mNotificationManager.notify(downNotiID, notification);
				break;
			case DOWNLOADING_FINISH:
				// Builds a new notification under the same id. Tapping it opens the installer for
				// the saved file through a PendingIntent, and a forced update installs at once.
				mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
				CharSequence tickerText = "下载完成";
				long when = System.currentTimeMillis();
				notification = new Notification(R.mipmap.notify_icon, tickerText, when);
				notification.defaults |= 0x10;
				notification.defaults |= Notification.DEFAULT_SOUND;
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				notification.vibrate = new long[] { 0, 100, 200, 300 };
				notification.defaults |= Notification.DEFAULT_LIGHTS;
				notification.ledARGB = 0xff00ff00;
				notification.ledOnMS = 300;
				notification.ledOffMS = 1000;
				notification.flags |= Notification.FLAG_SHOW_LIGHTS;
				RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.softupdate_done);
				notification.contentView = contentView;
				File apkfile = new File(mSavePath, mUpdateAndroidInterface.getVersionName() + ".apk");
				if (apkfile.exists()) {
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
					PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					notification.contentIntent = contentIntent;
					mNotificationManager.notify(downNotiID, notification);
					if( mUpdateAndroidInterface.isUpdateNow()) {
						installApk();
						if( onDismissListener != null ) {
							onDismissListener.onMyOver(1);
						}
					}
				}
				break;
			// 下载完成
			case DOWNLOAD_FINISH:
				// Reached when a matching APK was already saved, so it is installed without
				// downloading.
				installApk(); // 安装包
				if( onDismissListener != null ) {
					onDismissListener.onMyOver(1);
				}
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * Pass null to stop callbacks; every call site checks for null first.
	 */
	public void setOnMyDismissListener( OnMyDismissListener l ) {
		onDismissListener = l;
	}
	
	/**
	 * onMyDismiss fires when the dialog is left during an update that is not forced; onMyOver(1)
	 * fires after the install is started.
	 */
	public interface OnMyDismissListener {
		public void onMyDismiss();
		public void onMyOver(int state);
	}
	
}
