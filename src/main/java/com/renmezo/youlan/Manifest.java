/*
 * Holds this app's custom permission names as string constants, grouped in the nested permission
 * class so code can refer to them instead of retyping the literals.
 */
package com.renmezo.youlan;

/**
 * Wrapper class for AndroidManifest.xml
 */
public final class Manifest {
	/**
	 * Every name is prefixed with the app's package, which keeps it distinct from other apps'
	 * permissions.
	 */
	public static final class permission {
		public static final String JPUSH_MESSAGE="com.renmezo.youlan.permission.JPUSH_MESSAGE";
		public static final String MIPUSH_RECEIVE="com.renmezo.youlan.permission.MIPUSH_RECEIVE";
		public static final String PROCESS_PUSH_MSG="com.renmezo.youlan.permission.PROCESS_PUSH_MSG";
		public static final String PUSH_PROVIDER="com.renmezo.youlan.permission.PUSH_PROVIDER";
		public static final String PUSH_WRITE_PROVIDER="com.renmezo.youlan.permission.PUSH_WRITE_PROVIDER";
	}
}
