/*
 * Gives application code a static facade over BlueCaller, holding no state of its own. Every
 * method forwards its arguments to a single native call, in several places under a different name.
 * Loading this class loads voiceRecog, and the first forwarded call also initializes BlueCaller,
 * which loads its own two libraries. A camera is driven through the long handle from createCamera,
 * which is passed into the open, stream, audio, talk, record and download methods.
 * queryRecordFileList is the only method that adds logic, turning dates into whole-day time
 * ranges.
 */
package com.renretia.api;

public class DeviceAPI {
	
	  static { System.loadLibrary("voiceRecog"); }
	
	public static int initializeApiLib()
	{
		return BlueCaller.initializeApiLib();		
	}
	
	public static int exitLib()
	{
		return BlueCaller.destoryApiLib();	
	}
	public static int checkNet()
	{
	   return BlueCaller.checkNet();
	}
	
	public static int initSearchCamera(){
		return BlueCaller.initSearchApi();
	}
	
	/**
	 * The int status from the native call is discarded, so callers cannot tell whether
	 * registration succeeded.
	 */
	public static void registerSearchCallBack(Object obj){		 
		BlueCaller.registerSearchCallBack(obj);
	}
	
	public static int destorySearchCamera(){
		return BlueCaller.destorySearchApi();
	}
	
	public static int searchCamera(){
		return BlueCaller.searchCamera();
	}
	
	/**
	 * Like registerSearchCallBack, this wrapper discards the native status.
	 */
	public static void registerCallBack(Object object) {
		BlueCaller.registerCallBack(object);		
	}
	
	public static long createCamera(String username,String passwd,String ip,int port,String camID) {
		return BlueCaller.createCamera(username,passwd,ip,port,camID);
	}
	
	public static int destoryCamera(long camHandler) {
		return BlueCaller.destroyCamera(camHandler);	
	}
	
	public static int openCamera(long camHandler) {
		return BlueCaller.openCamera(camHandler);
	}
	
	public static int closeCamera(long camHandler) {
		return BlueCaller.closeCamera(camHandler);
	}
	
	public static int getCameraParam(long camHandler,int paramKey) {
		return BlueCaller.getCameraParam(camHandler,paramKey);
	}
	
	public static int setCameraParam(long camHandler,int paramKey,String param) {
		return BlueCaller.setCameraParam(camHandler,paramKey,param);
	}
	
	public static int openStream(long camHandler,int streamId,int resolution) {
		return BlueCaller.openStream(camHandler,streamId,resolution);
	}
	
	public static int closeStream(long camHandler) {
		return BlueCaller.closeStream(camHandler);
	}
	
	/**
	 * The native status is discarded here as well.
	 */
	public static void registerStreamCallBack(long camHandler,Object streamCallbackObj) {
		BlueCaller.registerStreamCallBack(camHandler,streamCallbackObj);	
	}
	
	/**
	 * Forwards to controlCamera and passes cmd through unchecked.
	 */
	public static int control(long camHandler,int cmd) {
		return BlueCaller.controlCamera(camHandler,cmd);

	}

	public static int openAudio(long camHandler,int audioId) {
		return BlueCaller.openAudio(camHandler,audioId);
	}
	
	public static int closeAudio(long camHandler) {
		return BlueCaller.closeAudio(camHandler);
	}
	
	/**
	 * The talk wrappers map onto the native openSpeek, closeSpeek and sendVoiceData.
	 */
	public static int openTalk(long camHandler) {
		return BlueCaller.openSpeek(camHandler);
	}
	
	public static int closeTalk(long camHandler) {
		return BlueCaller.closeSpeek(camHandler);
	}
	
	public static int sendTalkData(long camHandler,byte[] data, int size) {
		return BlueCaller.sendVoiceData(camHandler,data,size);
	}
	
	/**
	 * Callers pass only dates, and the native hour, minute and second fields are filled in below.
	 * Equal begin and end dates therefore query exactly one day. Nothing checks that the begin
	 * date is not after the end date.
	 */
	public static int queryRecordFileList(long camHandler,int bYear,int bMon,int bDay,int eYear,int eMon,int eDay) {
		// Writes the begin day to standard output on every call.
		System.out.println("Day == "+bDay);
		// Covers whole days: from 00:00:00 on the begin date to 23:59:59 on the end date
		return BlueCaller.queryRecordFileList(camHandler,bYear,bMon,bDay,0,0,0,eYear,eMon,eDay,23,59,59);
	}
	
	/**
	 * Unlike the other register wrappers, this one returns the native status to the caller.
	 */
	public static int registerRecordCallBack(long camHandler,Object streamCallbackObj){
		return BlueCaller.registerRecordCallBack(camHandler,streamCallbackObj);
	}
	
	public static int openPlayRecord(long camHandler,String filename,int position){
		return BlueCaller.openPlayRecord(camHandler,filename,position);		
	}
	
	public static int closePlayRecord(long camHandler,String filename){
		return BlueCaller.closePlayRecord(camHandler,filename);
	}
	/**
	 * Forwards to the native changeRecordIndex with the same filename and position.
	 */
	public static int playRecordPosition(long camHandler,String filename,int position){
		return BlueCaller.changeRecordIndex(camHandler,filename, position);
	}
    /**
     * Forwards to recordStart, passing width, height and rec through unchanged.
     */
    public static int startRecorder(long camHandler,String filename,int width, int height,int rec) {
    	return BlueCaller.recordStart(camHandler,filename, width, height, rec);
    }
    public static int stopRecorder(long camHandler) {
    	return BlueCaller.recordStop(camHandler);
    }
    
    public static int takePicture(long camHandler, String filename){
    	return BlueCaller.takePicture(camHandler, filename);
    }
    
    /**
     * Forwards to downloadFromCamera, with srcFilename as the source and dstfilename as the
     * destination.
     */
    public static int downloadFile(long camHandler, String srcFilename, String dstfilename){
    	return BlueCaller.downloadFromCamera(camHandler,srcFilename,dstfilename);
    }
    
    /**
     * This method and stopDownloadFile take only the handle, with no filename.
     */
    public static int queryDownloadPosition(long camHandler){
    	return BlueCaller.queryDownloadPosition(camHandler);
    }

    public static int stopDownloadFile(long camHandler){
    	return BlueCaller.stopDownload(camHandler);
    }
    
}
