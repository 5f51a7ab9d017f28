/*
 * Uploads a local file to an Aliyun OSS bucket and deletes objects from it, each operation on a
 * new background thread. The constructor stores the file path, derives the object name from the
 * path's last segment and creates the OSSClientBuilder. uploadMedia then builds a put handler from
 * these values and attaches progressListener only if it is already set, so setProgressListener
 * must come first. The bucket and file name are mutable fields shared by upload and delete, so
 * passing a bucket to one call also changes the target of later calls.
 */
package cn.fenrivo.blood.dao;

import android.content.Context;

import cn.fenrivo.widget.aliyunoss.AbstractOSSPutObject;
import cn.fenrivo.widget.aliyunoss.ManageObjectSamples;
import cn.fenrivo.widget.aliyunoss.OSSClientBuilder;
import cn.fenrivo.widget.aliyunoss.OSSMultipartPutObject;
import cn.fenrivo.widget.aliyunoss.OSSPutObject;

public class AliyunMediaDao {
	private Context mContext;
	//OSS客户端构造助手
	private OSSClientBuilder ossbuiler;

	/**
	 * Replaced by a new handler on each upload thread.
	 */
	private AbstractOSSPutObject putHanlder;
	private AbstractOSSPutObject.IOSSPutObjectListener progressListener;
	/**
	 * Object name in the bucket, taken from the upload path; deleteFile removes the object with
	 * this name.
	 */
	private String fileName; //trigedia.jpg
	private String uploadFilePath;
	
	
	private enum UPLOADTYPE
	{
		SIGNLEFILE,
		MULTIFILES
	}
	private boolean isByteUpload = false;
	/**
	 * Read by the upload thread to choose between OSSPutObject and OSSMultipartPutObject.
	 */
	private UPLOADTYPE UploadFileType =  UPLOADTYPE.SIGNLEFILE;
	private String testBucket = "sharing8";

	private String downloadObject = "sampleObject";
	public AliyunMediaDao(Context context){
		// Passes a null path and flag, so fileName and uploadFilePath stay null and isByteUpload
		// stays false until set.
		this(context,null,null);
	}
	public AliyunMediaDao(Context context, String uploadFilePath, Boolean isByteUpload) {
		mContext = context;
		if(uploadFilePath != null) {
			this.uploadFilePath = uploadFilePath;
			// Takes everything after the last '/'; /sdcard/DCIM/a.jpg gives a.jpg, and a path with
			// no '/' is kept whole because lastIndexOf returns -1.
			fileName = uploadFilePath.substring(uploadFilePath.lastIndexOf("/") + 1);
		}
		//是否字节数组流上传 默认是上传文件
		if(isByteUpload != null) {
			this.isByteUpload = isByteUpload;
		}

		//判断是否没有建立OSS服务
		if (ossbuiler == null) {
			ossbuiler = new OSSClientBuilder(context);
		}
	}


	public void uploadMedia(){
		//默认阿里云sharing8空间,上传文件路径和文件名称
		uploadMedia(testBucket,uploadFilePath,isByteUpload);
	}
	public void uploadMedia(final String bucket, final String uploadFilePath, final boolean isByteUpload) {
		//空间名称
		if(bucket != null){
			testBucket = bucket;
		}
		final String fileName = uploadFilePath.substring(uploadFilePath
				                                                 .lastIndexOf("/") + 1);
		UploadFileType = UPLOADTYPE.SIGNLEFILE;
		String url = "http://media-pics.example/"+fileName;
		// This method returns at once; the upload itself runs on this new thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				if (UploadFileType == UPLOADTYPE.SIGNLEFILE) {
					//上传单个文件接口
					putHanlder = new OSSPutObject(ossbuiler.getOSSClient(), testBucket, fileName,
					                                                   uploadFilePath, isByteUpload);
					// The listener field is read when the thread runs, so a listener set after
					// that point is not attached.
					if (progressListener != null) {
						putHanlder.setPutObjectListener(progressListener);
					}
					putHanlder.syncUpload();
				} else {
					putHanlder = new OSSMultipartPutObject(ossbuiler.getOSSClient(), testBucket,
					                                                             fileName, uploadFilePath);
					if (progressListener != null) {
						putHanlder.setPutObjectListener(progressListener);
					}
					putHanlder.upLoad();
				}
			}
		}).start();

	}

	public void downloadMedia(){};
	public void  manageMedia(){};
	public void listMedia(){};
	public void signMedia(){};
	public void multipartMedia(){};
	public void resumableMedia(){};
	public void createDirectory(){};

	public void deleteFile(final String bucketName,final String fileName){
		if(bucketName != null){
			testBucket = bucketName;
		}
		if(fileName != null) {
			this.fileName = fileName;
		}
		deleteFile();
	}
	public void deleteFile(){
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The fields are read when the thread runs, not when deleteFile is called, so
				// changing them right after the call can change which object is deleted.
				new ManageObjectSamples(ossbuiler.getOSSClient(),testBucket,fileName).asyncDeleteObject();
			}
		}).start();

	}



	public AbstractOSSPutObject.IOSSPutObjectListener getProgressListener() {
		return progressListener;
	}

	public void setProgressListener(AbstractOSSPutObject.IOSSPutObjectListener progressListener) {
		this.progressListener = progressListener;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getUploadFilePath() {
		return uploadFilePath;
	}

	public void setUploadFilePath(String uploadFilePath) {
		this.uploadFilePath = uploadFilePath;
	}

	public UPLOADTYPE getUploadFileType() {
		return UploadFileType;
	}

	public void setUploadFileType(UPLOADTYPE type) {
		this.UploadFileType = type;
	}

	public String getTestBucket() {
		return testBucket;
	}

	public void setTestBucket(String bucket) {
		this.testBucket = bucket;
	}

	public String getDownloadObject() {
		return downloadObject;
	}

	public void setDownloadObject(String object) {
		this.downloadObject = object;
	}

}
