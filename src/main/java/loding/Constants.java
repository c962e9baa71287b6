/*
 * Holds the fixed texts of the Help and Disclaimer screens and the privacy-policy address that the
 * About screen and the messages menu pass to the phone.
 */
package loding;

/**
 * Texts of the Help and Disclaimer screens, and the privacy policy's address. In the texts "  !"
 * ends a line (see ScrollableTextFieldExt.getTextRows).
 */
public class Constants {
	/**
	 * Describes the main menu's layout, so it must follow the key mapping: Help is item 1 above,
	 * About item 2 below, Disclaimer item 3 on the left and Exit item 4 on the right.
	 */
	public static String helpText = "Main menu: Play in the centre, Help above, About below, Disclaimer"
			+ " on the left and Exit on the right. Choose with the arrow keys and select, or tap an item.  !"
			+ " Play shows the messages one at a time, with their number at the top.  !"
			+ " Left and right, or Prev and Next, step between the messages.  !"
			+ " Up and down, or a drag, scroll a long message.  !"
			+ " Select or Send opens the Send as Sms form: enter a number and choose Send to send the"
			+ " message shown.  !"
			+ " The left soft key, or Menu, opens the menu of Previous, Next, About, Disclamer, Send and"
			+ " Privacy Policy.  !"
			+ " The right soft key goes back.";

	/**
	 * Each "  !" starts a new row on the Disclaimer screen, so a sentence added without it joins
	 * the previous row.
	 */
	public static String disclaimer = "The messages in this application are for personal use only.  !"
			+ " Sending a message as SMS uses your phone's messaging service, and your operator may"
			+ " charge for each SMS you send.  !"
			+ " A message is sent only when you choose Send, and only to the number you enter.  !"
			+ " Please check the number before you send a message.  !"
			+ " The developer is not responsible for those charges, for messages sent to a wrong number"
			+ " or for how the messages are used.  !"
			+ " The texts are offered as they are, without any warranty.";

	/**
	 * MenuTest and MessagesTest expect exactly this address in the phone's platform request.
	 */
	public static String privacy_Policy_URL = "http://vendor.example/privacypolicy.html";
}
