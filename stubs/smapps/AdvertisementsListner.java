/*
 * Stand-in for the ad SDK's listener of ad strips (the SDK is a service that is not rebuilt
 * here). The canvases implement it.
 */
package smapps;

public interface AdvertisementsListner {

	public void advertisementsCallBack(int actionCode);

	public void doRepaint();
}
