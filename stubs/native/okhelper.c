/*
 * Stand-in for the app's native helper library "okhelper", which is not in the tree.
 * AppGlobals loads it by name (System.loadLibrary) and hands it the application, the request
 * parameters and the AppInfoProvider; no Java code calls into it, so this library has no
 * functions. The build compiles it to target/native/libokhelper.so for the tests.
 */
