/*
 * Stand-in for the ad SDK's observer of full-screen ads (the SDK is a service that is not
 * rebuilt here). The MIDlet implements it.
 */
package smapps;

public interface FullScreenAdsObserver {

	/** Called once the start ad is over. */
	public void startMainApp();

	/** Called once the end ad is over. */
	public void ExisMainApp();
}
