import com.renretia.api.DeviceAPI;

/** Sets up the SDK, opens the camera named on the command line and its stream, takes a picture, then releases all. */
public class Example {

	public static void main(String[] args) {
		System.out.println("initializeApiLib: " + DeviceAPI.initializeApiLib());
		long cam = DeviceAPI.createCamera("admin", "", "localhost", 80, args[0]);
		System.out.println("createCamera: " + cam);
		System.out.println("openCamera: " + DeviceAPI.openCamera(cam));
		System.out.println("openStream: " + DeviceAPI.openStream(cam, 0, 0));
		System.out.println("takePicture: " + DeviceAPI.takePicture(cam, "snapshot.jpg"));
		System.out.println("closeStream: " + DeviceAPI.closeStream(cam));
		System.out.println("closeCamera: " + DeviceAPI.closeCamera(cam));
		System.out.println("destoryCamera: " + DeviceAPI.destoryCamera(cam));
		System.out.println("exitLib: " + DeviceAPI.exitLib());
	}
}
