/*
 * Starts the app by copying JAD attributes into ConfigValue and then deciding whether it is
 * approved. An IOF attribute of "No", or a stored "Yes" under the CheckADD key, builds the menu
 * and game canvases and shows a start ad at once. Otherwise a loading screen is shown while a
 * background thread asks the server, and a "Yes" reply is stored and leads down the same path.
 * midpStop later shows an end ad when approved, or exits. Static fields let other classes reach
 * the display, the menu canvas and this instance.
 */
package loding;

import Game.SMSGameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class RamzanSmsMidlet extends MIDlet implements FullScreenAdsObserver {
	public static Display display;
	public static MainCanvas menuCanvas;
	public SMSGameCanvas gameCanvas;
	private SMSGameCanvas smsCanvas;
	/**
	 * True when the microedition.platform property contains "501"; set once in the constructor.
	 */
	public static boolean is_501;
	public static RamzanSmsMidlet midlet;
	private String storeUrl="http://store.ovi.com/publisher/Example%20Publisher";
	public static String pasString="Yes";
	private String checkAddKey="CheckADD";
	public static String isRFWP="";
	/**
	 * Set only when the server reply approved this launch; startMainApp reads it.
	 */
	private boolean httpApproved=false;
	// for full screen ad
	private GetFullScreenAdd fullScreenAd;

	public RamzanSmsMidlet() {
		display = Display.getDisplay(this);
		 try
	        {
			 ConfigValue.AppVer = ("Version "+getAppProperty("MIDlet-Version"));
			 ConfigValue.VenderName=getAppProperty("MIDlet-Vendor");
			 ConfigValue.AppNAme=getAppProperty("MIDlet-Name");
			 ConfigValue.SmId=getAppProperty("SMID");
			 ConfigValue.OnOffPath=getAppProperty("STATS");
			 ConfigValue.isOFi=getAppProperty("IOF");
			 ConfigValue.Zid=getAppProperty("ZID");
			 ConfigValue.innerID=getAppProperty("IA-X-appID");
			 ConfigValue.WwwPath=getAppProperty("WWWD");
			 // Parsed last, so a missing or non-numeric SMID leaves the fields above set and only
			 // SmIdint unset; the exception is swallowed.
			 ConfigValue.SmIdint=Integer.parseInt(ConfigValue.SmId);
             
	        }
	        catch (Exception exception)
	        {
	        }
		// Assigned before the background thread starts, so callbacks that use the static reference
		// reach this instance.
		midlet=this;
		is_501=false;
		String s;
		if((s=System.getProperty("microedition.platform"))!=null)
			if(s.indexOf("501")!=-1)
			{
				is_501=true;
			}
		try {
			// An IOF of "No" grants approval locally and persists it, so no server request is
			// made.
			if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
				isRFWP=pasString;
				Configuration.Set(checkAddKey, pasString);
			}
			isRFWP=Configuration.Get(checkAddKey);
			if (isRFWP.equalsIgnoreCase(pasString)) {
				menuCanvas = new MainCanvas();
				initGameCanvas();
				showStartAd();
			} else {
				// Not yet approved locally: ask the server while showing the loading screen. The
				// request runs in its own thread, so that the MIDlet starts and shows that screen.
				final LoadingCanvas loading=new LoadingCanvas(this,false);
				display.setCurrent(loading);
				new Thread() {
					public void run() {
						String checkADDOnServer = "";
						try {
							checkADDOnServer = HTTPPost.instanse().HttpByPost();
						} catch (Exception e) {
						}
						// A null reply becomes empty, so the comparison below cannot throw and the
						// reply counts as not approved.
						if (checkADDOnServer == null) {
							checkADDOnServer = "";
						}
						try {
							if (checkADDOnServer.equalsIgnoreCase(pasString)) {
								httpApproved=true;
								isRFWP=pasString;
								// Persisted so that later launches take the direct path above.
								Configuration.Set(checkAddKey, pasString);
								menuCanvas = new MainCanvas();
								initGameCanvas();
								showStartAd();
							} else {
								menuCanvas = new MainCanvas();
								initGameCanvas();
								// The canvases are still built but no start ad is shown; the
								// loading screen's flag is raised instead.
								loading.flag=true;
							}
						} catch (Exception e) {
						}
					}
				}.start();
			}
		} catch (Exception e) {
		}
		
	}
	public void startApp() {
	}

	protected void destroyApp(boolean des) {
		notifyDestroyed();
	}

	protected void pauseApp() {
	}

	private void initGameCanvas()
	{
		smsCanvas=new SMSGameCanvas(this);
	}

	public void iOpenUrl(String url){
		System.out.println("iOpenUrl "+url);
		// An empty URL, or one not starting with "http", is replaced by the store page.
		if(url.length()==0||!url.startsWith("http"))
		{
			url=storeUrl;
		}
		try{
			System.out.println("iOpenUrl "+url);
			platformRequest(url);						
		}catch (Exception e) {
		}
	}

	public void callMainCanvas(){
		display.setCurrent(menuCanvas);
	}

	public void callGameCanvas(){
		display.setCurrent(smsCanvas);
	}

	public void midpStop() {
		// Unapproved runs exit at once; approved runs show an end ad with this MIDlet passed as
		// the observer.
		if (!isRFWP.equalsIgnoreCase(pasString)) {
			destroyApp(true);
		} else {
			fullScreenAd = new GetFullScreenAdd(this,ConfigValue.SmIdint, ConfigValue.OnOffPath,
					this);
			fullScreenAd.showAtEnd();
		}
	}

	private void showStartAd() {
		fullScreenAd = new GetFullScreenAdd(this,ConfigValue.SmIdint, ConfigValue.OnOffPath,
				this);
		fullScreenAd.showAtStart();
	}

	public static  int callBackOwner=0;
	public void startMainApp() {
		if (isRFWP.equalsIgnoreCase(pasString)
				&& !httpApproved) {
			LoadingCanvas loading=new LoadingCanvas(midlet,true);
			display.setCurrent(loading);
		}
		else {
			LoadingCanvas loading=new LoadingCanvas(midlet,true);
			display.setCurrent(loading);
		}
	}
	public void ExisMainApp() {
		destroyApp(true);
	}

}
