/* Stand-in for the camera SDK's PPCS_API and voiceRecog libraries: no camera is reached.
 * The Java code loads them and calls nothing in them, so they are empty. */
