/*
 * Checks the camera API's call-order rules through JUnit 4. Before each test, setUp initializes
 * the library and creates and opens one camera. Each test then compares return codes: 0 or a count
 * on success, and -1 when a call comes too early, too late or with bad input. After every test,
 * tearDown destroys the camera and exits the library, ignoring both results, so a test that
 * already released them is not failed. Output files go under target and are deleted first.
 */
package com.renretia.api;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** One test a job, through DeviceAPI on the stand-in libraries; each makes one mistake that gets -1. */
public class DeviceAPITest {

	/**
	 * Handle from createCamera, set fresh in setUp for each test; createCamera returned 0 after
	 * exitLib or for an empty id, so a nonzero handle marks success.
	 */
	private long cam;

	@Before
	public void setUp() {
		assertEquals(0, DeviceAPI.initializeApiLib());
		cam = DeviceAPI.createCamera("admin", "secret", "localhost", 80, "CAM-0001");
		assertEquals(0, DeviceAPI.openCamera(cam));
	}

	@After
	public void tearDown() {
		DeviceAPI.destoryCamera(cam);
		DeviceAPI.exitLib();
	}

	/**
	 * Removes a file left at target/name by an earlier run, so a later exists() check proves the
	 * call under test wrote it; delete's result is ignored because the file may be absent.
	 */
	private static File fresh(String name) {
		File file = new File("target", name);
		file.delete();
		return file;
	}

	@Test
	public void setupAndRelease() {
		assertEquals(0, DeviceAPI.exitLib());
		// A second exitLib without a new initializeApiLib gives -1, and createCamera then returns
		// 0 instead of a handle.
		assertEquals(-1, DeviceAPI.exitLib());
		assertEquals(0, DeviceAPI.createCamera("admin", "secret", "localhost", 80, "CAM-0002"));
	}

	@Test
	public void networkCheck() {
		assertEquals(0, DeviceAPI.checkNet());
		DeviceAPI.exitLib();
		assertEquals(-1, DeviceAPI.checkNet());
	}

	@Test
	public void lanSearch() {
		// searchCamera fails until initSearchCamera has run; afterwards it returns 1.
		assertEquals(-1, DeviceAPI.searchCamera());
		assertEquals(0, DeviceAPI.initSearchCamera());
		DeviceAPI.registerSearchCallBack(this);
		assertEquals(1, DeviceAPI.searchCamera());
		assertEquals(0, DeviceAPI.destorySearchCamera());
	}

	@Test
	public void cameraLifecycle() {
		assertNotEquals(0, cam);
		assertEquals(0, DeviceAPI.createCamera("admin", "secret", "localhost", 80, ""));
		DeviceAPI.registerCallBack(this);
		// Opening an already open camera gives -1; after closeCamera and destoryCamera it still
		// gives -1, as the handle no longer exists.
		assertEquals(-1, DeviceAPI.openCamera(cam));
		assertEquals(0, DeviceAPI.closeCamera(cam));
		assertEquals(0, DeviceAPI.destoryCamera(cam));
		assertEquals(-1, DeviceAPI.openCamera(cam));
	}

	@Test
	public void parameters() {
		assertEquals(0, DeviceAPI.setCameraParam(cam, 3, "42"));
		assertEquals(42, DeviceAPI.getCameraParam(cam, 3));
		assertEquals(42, BlueCaller.getCameraParamExtend(cam, 3, ""));
		DeviceAPI.closeCamera(cam);
		assertEquals(-1, DeviceAPI.getCameraParam(cam, 3));
	}

	@Test
	public void liveStream() {
		DeviceAPI.registerStreamCallBack(cam, this);
		// A second openStream on a camera whose stream is already open gives -1.
		assertEquals(0, DeviceAPI.openStream(cam, 0, 1));
		assertEquals(-1, DeviceAPI.openStream(cam, 0, 1));
		assertEquals(0, DeviceAPI.closeStream(cam));
	}

	@Test
	public void control() {
		assertEquals(0, DeviceAPI.control(cam, 1));
		DeviceAPI.closeCamera(cam);
		assertEquals(-1, DeviceAPI.control(cam, 1));
	}

	@Test
	public void listenToAudio() {
		assertEquals(-1, DeviceAPI.closeAudio(cam));
		assertEquals(0, DeviceAPI.openAudio(cam, 0));
		assertEquals(0, DeviceAPI.closeAudio(cam));
	}

	@Test
	public void talk() {
		byte[] voice = new byte[8];
		assertEquals(-1, DeviceAPI.sendTalkData(cam, voice, 8));
		assertEquals(0, DeviceAPI.openTalk(cam));
		assertEquals(8, DeviceAPI.sendTalkData(cam, voice, 8));
		assertEquals(0, DeviceAPI.closeTalk(cam));
	}

	@Test
	public void recordedFiles() {
		// An end day one before the start day is rejected with -1, while equal start and end days
		// are accepted.
		assertEquals(0, DeviceAPI.queryRecordFileList(cam, 2026, 12, 18, 2026, 12, 18));
		assertEquals(-1, DeviceAPI.queryRecordFileList(cam, 2026, 12, 18, 2026, 12, 17));
		assertEquals(0, DeviceAPI.registerRecordCallBack(cam, this));
		assertEquals(0, DeviceAPI.openPlayRecord(cam, "rec.h264", 0));
		assertEquals(0, DeviceAPI.playRecordPosition(cam, "rec.h264", 50));
		assertEquals(0, BlueCaller.pauseRecord(cam, "rec.h264"));
		assertEquals(0, DeviceAPI.closePlayRecord(cam, "rec.h264"));
		// Once closePlayRecord has run for a file, seeking in that file fails.
		assertEquals(-1, DeviceAPI.playRecordPosition(cam, "rec.h264", 50));
	}

	@Test
	public void localRecording() {
		File video = fresh("local.h264");
		// Like takePicture below, recording needs an open stream first; with one open, the file
		// appears on disk.
		assertEquals(-1, DeviceAPI.startRecorder(cam, video.getPath(), 640, 480, 1));
		DeviceAPI.openStream(cam, 0, 1);
		assertEquals(0, DeviceAPI.startRecorder(cam, video.getPath(), 640, 480, 1));
		assertTrue(video.exists());
		assertEquals(0, DeviceAPI.stopRecorder(cam));
	}

	@Test
	public void snapshot() {
		File picture = fresh("snapshot.jpg");
		assertEquals(-1, DeviceAPI.takePicture(cam, picture.getPath()));
		DeviceAPI.openStream(cam, 0, 1);
		assertEquals(0, DeviceAPI.takePicture(cam, picture.getPath()));
		assertTrue(picture.exists());
	}

	@Test
	public void download() {
		File copy = fresh("download.h264");
		// The position is -1 before any download and 100 right after downloadFile returns.
		assertEquals(-1, DeviceAPI.queryDownloadPosition(cam));
		assertEquals(0, DeviceAPI.downloadFile(cam, "rec.h264", copy.getPath()));
		assertTrue(copy.exists());
		assertEquals(100, DeviceAPI.queryDownloadPosition(cam));
		assertEquals(0, DeviceAPI.stopDownloadFile(cam));
	}

	@Test
	public void upload() throws Exception {
		File file = fresh("upload.bin");
		// Uploading a file that does not exist fails; creating the empty file makes the same call
		// succeed.
		assertEquals(-1, BlueCaller.upLoadFileToCamera(cam, file.getPath()));
		assertTrue(file.createNewFile());
		assertEquals(0, BlueCaller.upLoadFileToCamera(cam, file.getPath()));
	}
}
