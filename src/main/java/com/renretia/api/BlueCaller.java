/*
 * Declares the JNI entry points into two native libraries for camera access, with no Java logic of
 * its own. createCamera returns a long handle, and most of the other methods take that handle as
 * their first argument. Callback objects are handed to the native side through the register
 * methods. Camera search has its own init and destroy pair, separate from initializeApiLib and
 * destoryApiLib.
 */
package com.renretia.api;

public class BlueCaller {
	
	static {
		// This runs once, when the class is first initialized. If either library is not on
		// java.library.path, loadLibrary throws UnsatisfiedLinkError and class initialization
		// fails, so none of the native methods below can be called.
		System.loadLibrary("PPCS_API");
		System.loadLibrary("BlueAPI");
	}

	public static native int initializeApiLib();
	public static native int destoryApiLib();
	public static native int checkNet();
	/**
	 * The returned long is an opaque handle that Java never interprets. The caller must keep it
	 * and pass it to the per-camera methods below.
	 */
	public static native long createCamera(String username,String passwd,String ip,int port,String camID);
	public static native int destroyCamera(long camHandler);
	public static native int openCamera(long camHandler);
	public static native int closeCamera(long camHandler);
	/**
	 * Callbacks are typed as plain Object here and in the other register methods, so the compiler
	 * does not check what kind of object is passed.
	 */
	public static native int registerCallBack(Object callback);
	public static native int getCameraParam(long camHandler,int paramKey);
	public static native int getCameraParamExtend(long camHandler,int paramKey,String param);
	public static native int setCameraParam(long camHandler,int paramKey,String param);
	public static native int openStream(long camHandler,int streamId,int resolution);
	public static native int closeStream(long camHandler);
	public static native int registerStreamCallBack(long camHandler,Object streamCallbackObj);
	public static native int controlCamera(long camHandler,int cmd);	
	public static native int openAudio(long camHandler,int audioId);
	public static native int closeAudio(long camHandler);
	public static native int openSpeek(long camHandler);
	public static native int closeSpeek(long camHandler);
	/**
	 * size travels separately from data, and nothing on the Java side checks that it fits within
	 * data.length.
	 */
	public static native int sendVoiceData(long camHandler,byte[] data,int size);
	
	public static native int registerSearchCallBack(Object callback);
	public static native int initSearchApi();
	public static native int destorySearchApi();
	public static native int searchCamera();
    
	/**
	 * The search window is given as twelve separate fields: the begin year through second first,
	 * then the end year through second.
	 */
	public static native int queryRecordFileList(long camHandler,int bYear,int bMon,int bDay,int bHour,int bMin,int bSec,int eYear,int eMon,int eDay,int eHour,int eMin,int eSec);
	public static native int openPlayRecord(long camHandler,String filename,int position);
	public static native int closePlayRecord(long camHandler,String filename);
	public static native int changeRecordIndex(long camHandler,String filename,int position );
	public static native int pauseRecord(long camHandler,String filename);
    public static native int registerRecordCallBack(long camHandler,Object streamCallbackObj);
	public static native int takePicture(long camHandler,String filename);
    public static native int recordStart(long camHandler,String filename,int width, int height,int rec);
    public static native int recordStop(long camHandler);
    
    public static native int upLoadFileToCamera(long camHandler,String filename);
    public static native int downloadFromCamera(long camHandler,String srcfilename,String dstfilename);
    public static native int stopDownload(long camHandler);
    public static native int queryDownloadPosition(long camHandler);
	
}
