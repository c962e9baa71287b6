/*
 * Draws and drives the main menu and its secondary screens (help, about, disclaimer, scores,
 * share) on a full-screen canvas, with banner and full-screen ads handled by the advertisements
 * object. The static screen field decides what paint draws and how keyPressed reacts. Touches,
 * drags and the BACK command are all turned into keyPressed calls, so key and touch input share
 * one state machine. Choosing help, about or disclaimer first switches to the full-screen ad and
 * stores the target in pendingScreen; advertisementsCallBack later moves to that target. Sizes and
 * positions are worked out once in the constructor from the screen size and reused by paint and
 * the touch hit tests.
 */
package loding;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

/**
 * Registered as both the command listener and the advertisements listener, so BACK commands and ad
 * callbacks come back into this canvas.
 */
public class MainCanvas extends Canvas implements CommandListener, AdvertisementsListner
{
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * When true, up and down keys on the help, score and about screens no longer move focus onto
     * an ad, and paint draws the back image in the bottom-right corner.
     */
    public static boolean isTouchEnable = false;

    /**
     * Five slots, one per cross position; the constructor replaces the array with four slots on
     * is_501 devices, which have no exit item, and paint and the touch checks skip index 4 there.
     */
    private Image[] menuImages = new Image[5];
    private Image backgroundImage, privacyPolicyImage, privacyPolicySelImage, selectedMenuImage,
            unselectedMenuImage, backImage, aboutImage;
    public static Image background_transparent;

    /**
     * dragCount counts pointerDragged events since the last press and is reset by pointerPressed.
     */
    private int menuStartY = 0, width, height, dragCount = 0;
    private Advertisements advertisements;
    private int topAddHeight, bottomAddHeight;
    private ScrollableTextFieldExt scrollText;
    /**
     * Toggled by the up and down keys on the about screen; while true, the select key opens the
     * privacy policy and paint draws the highlighted button.
     */
    private boolean privacyPolicySelected = false;
    /**
     * selectedIndex is the menu position 0 to 4 (centre, above, below, left, right); the other
     * values are screen ids compared against screen.
     */
    public static int selectedIndex = 0, PLAYSCREEN = 0,
            MENUSCREEN = 1, HELPSCREEN = 2,
            SHAREAPPSCREEN = 3, SCORESCREEN = 4, ABOUTSCREEN = 5,
            FULLADDSCREEN = 7, DISCLAIMERSCREEN = 8;
    // Screen to show once the full-screen ad has been skipped
    private int pendingScreen = -1;
    /**
     * Static, so the current screen is one value for the whole class and can be set from outside
     * this canvas.
     */
    public static int screen = MENUSCREEN;
    /**
     * When it equals 2, leaving a secondary screen with back also hands control to the game
     * canvas.
     */
    public int contoler;

    /**
     * Five-row score table: iFN names and iScore values are drawn on the score screen, and
     * resetScores fills all three arrays with placeholders.
     */
    public String[] iFN = new String[5];
    public String[] iSN = new String[5];
    public long[] iScore = new long[5];
    public static int isSoundOn = 1;
    private Command backCommand;
    /**
     * Side length of each scaled menu icon; it is also the size of each touch hit box in
     * handleMenuTouch.
     */
    private int buttonSize;
    /**
     * Y of the last pointer press; pointerDragged compares the current y against it to decide the
     * scroll direction.
     */
    private int ySrc = 0;

    /**
     * Builds all layout once: ads first, because their banner heights decide the free area for the
     * scroll text and the menu.
     */
    public MainCanvas()
    {
        setFullScreenMode(true);
        width = getWidth();
        height = getHeight();
        // The canvas is passed both as the drawing target and as the listener, so the ad code can
        // call advertisementsCallBack.
        advertisements = Advertisements.getInstanse(RamzanSmsMidlet.midlet, width, height, this,
                this, RamzanSmsMidlet.isRFWP);
        advertisements.setAddSelectedColor(0x06BDFF);
        scrollText = new ScrollableTextFieldExt();
        advertisements.setAddSelectedColor(0xFFFFFF);
        advertisements.setAddSelectedColor(0xC0C0C0);
        // yPlus is 10 percent of the height and serves as the per-item height when centring the
        // menu block below.
        int yPlus = CommanFunctions.getPercentage(height, 10);

        // On is_501 devices a BACK command replaces the drawn back button; commandAction handles
        // it.
        if (RamzanSmsMidlet.is_501) {
            backCommand = new Command("BACK", Command.BACK, 1);
            this.addCommand(backCommand);
            setCommandListener(this);
        }

        // If any load or scale throws, the catch swallows it and every later step in this block is
        // skipped, leaving those images null or unscaled.
        try {

            // The array is shrunk before loading so that the exit icon load below is skipped and
            // every slot that is scaled holds an image.
            if (RamzanSmsMidlet.is_501) {
                menuImages = new Image[4];
            }
            menuImages[0] = Image.createImage("/res/menu/play.png");
            menuImages[1] = Image.createImage("/res/menu/Help.png");
            menuImages[2] = Image.createImage("/res/menu/About.png");
            menuImages[3] = Image.createImage("/res/menu/Disclamer.png");

            if (!RamzanSmsMidlet.is_501) {
                menuImages[4] = Image.createImage("/res/menu/Exit.png");
            }
            backImage = Image.createImage("/res/game/back.png");
            selectedMenuImage = Image.createImage("/res/menu/slct.png");
            unselectedMenuImage = Image.createImage("/res/menu/unslct.png");

            backgroundImage = Image.createImage("/res/splash/backgraund.png");
            backgroundImage = CommanFunctions.scale(backgroundImage, width, height);

            privacyPolicyImage = Image.createImage("/res/menu/privacyPolicy.png");
            privacyPolicySelImage = Image.createImage("/res/menu/privacyPolicy_sel.png");
            aboutImage = Image.createImage("/res/splash/main.png");
            // Each icon becomes a buttonSize square: 15 percent of the width in landscape, 18
            // percent of the height in portrait, so a 240 by 320 screen uses 18 percent of 320.
            for (int i = 0; i < menuImages.length; i++)
            {
                if (width > height) {
                    buttonSize = CommanFunctions.getPercentage(width, 15);
                } else {
                    buttonSize = CommanFunctions.getPercentage(height, 18);
                }
                menuImages[i] = (CommanFunctions.scale(menuImages[i], buttonSize, buttonSize));
                // The back image becomes a square whose side is 20 percent of the width.
                backImage = (CommanFunctions.scale(backImage, CommanFunctions.getPercentage(width, 20),
                        CommanFunctions.getPercentage(width, 20)));
            }
            // The privacy images keep their own size only at the base resolution held by
            // LoadingCanvas; on any other screen they are scaled to 62 percent of the width by 8
            // percent of the height.
            if (!(this.height == LoadingCanvas.baseHeight && this.width == LoadingCanvas.baseWidth))
            {
                privacyPolicyImage = (CommanFunctions.scale(privacyPolicyImage, CommanFunctions.getPercentage(width, 62),
                        CommanFunctions.getPercentage(height, 8)));
                privacyPolicySelImage = (CommanFunctions.scale(privacyPolicySelImage, CommanFunctions.getPercentage(width, 62),
                        CommanFunctions.getPercentage(height, 8)));
            }
            // The 66 by 50 percent size matches the grey panel that paint draws behind this image
            // on the about screen.
            aboutImage = CommanFunctions.scale(aboutImage, CommanFunctions.getPercentage(width, 66), CommanFunctions.getPercentage(height, 50));

        }
        catch (Exception e1) {
        }

        // Banner heights are read only now, after the ad object exists; the space between the two
        // banners is the usable content area.
        topAddHeight = advertisements.getTopAddHeight();
        bottomAddHeight = advertisements.getBottomAddHeight();
        int _height = height - (topAddHeight + bottomAddHeight);
        // The scroll area is 96 percent of the width with a 2 percent left margin, starts 6 pixels
        // below the top banner and is 10 pixels shorter than the free area.
        scrollText.setWidthHeight(CommanFunctions.getPercentage(width, 96), _height - 10);
        scrollText.setXYCordinate(CommanFunctions.getPercentage(width, 2), topAddHeight + 6);
        scrollText.textColor = 0xFFFFFF;
        // The menu block is centred in the free area when it fits: with yPlus 32, five items give
        // 160, so a 280-pixel free area yields menuStartY = topAddHeight + 60; otherwise it starts
        // at the top banner.
        int menuHeight = yPlus * menuImages.length;
        if (_height > menuHeight) {
            menuStartY = (_height - menuHeight) / 2;
            menuStartY = topAddHeight + menuStartY;
        } else {
            menuStartY = topAddHeight;
        }

        resetScores();
    }

    /**
     * Exactly five rows, matching the array sizes and the loop in the score screen painter.
     */
    private void resetScores()
    {
        for (int i = 0; i < 5; i++)
        {
            this.iFN[i] = "***";
            this.iSN[i] = "***";
            this.iScore[i] = 0L;
        }
    }

    /**
     * Paints the shared background, then the content for the current screen, then the ads, then
     * the back button, in that order so each layer sits on top of the one before.
     */
    protected void paint(Graphics g)
    {

        // Every repaint turns the bottom banner back on and re-registers this canvas as listener
        // before anything is drawn.
        advertisements.setShowBottomAdd(true);
        advertisements.setAdvertisementsListner(this);
        g.setColor(0x808080);
        g.fillRect(0, 0, getWidth(), getHeight());

        g.drawImage(backgroundImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
        if (MainCanvas.screen == MainCanvas.MENUSCREEN)
        {

            // Items form a cross around the centre, one button height apart: 0 in the centre, 1
            // above, 2 below, 3 left, 4 right.
            g.drawImage(unselectedMenuImage, this.width / 2, this.height / 2, Graphics.HCENTER | Graphics.VCENTER);
            // Offsets use the height of menuImages[1]; every icon was scaled to the same
            // buttonSize square, so the step equals buttonSize and matches the hit boxes in
            // handleMenuTouch.
            g.drawImage(unselectedMenuImage, this.width / 2, (this.height / 2) - (menuImages[1].getHeight()), Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(unselectedMenuImage, this.width / 2, (this.height / 2) + (menuImages[1].getHeight()), Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(unselectedMenuImage, (this.width / 2 - (menuImages[1].getHeight())), this.height / 2, Graphics.HCENTER | Graphics.VCENTER);
            if (!RamzanSmsMidlet.is_501) {
                g.drawImage(unselectedMenuImage, (this.width / 2 + (menuImages[1].getHeight())), this.height / 2, Graphics.HCENTER | Graphics.VCENTER);
            }

            // The selected highlight is drawn over the plain slot and before the icons, so the
            // icon stays visible on top of it.
            if (selectedIndex == 0) {
                g.drawImage(selectedMenuImage, (this.width / 2), this.height / 2, Graphics.HCENTER | Graphics.VCENTER);
            } else if (selectedIndex == 1) {
                g.drawImage(selectedMenuImage, (this.width / 2), (this.height / 2) - (menuImages[1].getHeight()), Graphics.HCENTER | Graphics.VCENTER);
            } else if (selectedIndex == 2) {
                g.drawImage(selectedMenuImage, (this.width / 2), (this.height / 2) + (menuImages[1].getHeight()), Graphics.HCENTER | Graphics.VCENTER);
            } else if (selectedIndex == 3) {
                g.drawImage(selectedMenuImage, (this.width / 2 - (menuImages[1].getHeight())), this.height / 2, Graphics.HCENTER | Graphics.VCENTER);
            } else if (selectedIndex == 4) {
                g.drawImage(selectedMenuImage, (this.width / 2 + (menuImages[1].getHeight())), this.height / 2, Graphics.HCENTER | Graphics.VCENTER);
            }

            // Icons go last at the same five positions; the right-hand exit icon is only drawn
            // when it was loaded.
            g.drawImage(menuImages[0], this.width / 2, this.height / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(menuImages[1], this.width / 2, (this.height / 2) - (menuImages[1].getHeight()), Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(menuImages[2], this.width / 2, (this.height / 2) + (menuImages[1].getHeight()), Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(menuImages[3], (this.width / 2 - (menuImages[1].getHeight())), this.height / 2, Graphics.HCENTER | Graphics.VCENTER);
            if (!RamzanSmsMidlet.is_501) {
                g.drawImage(menuImages[4], (this.width / 2 + (menuImages[1].getHeight())), this.height / 2, Graphics.HCENTER | Graphics.VCENTER);
            }

        } else if ((MainCanvas.screen == MainCanvas.HELPSCREEN)) {
            // After the scroll text paints, the clip is reset to the whole canvas so the ads and
            // back button drawn later are not cut off.
            scrollText.paint(g);
            g.setClip(0, 0, width, height);
        } else if (MainCanvas.screen == SHAREAPPSCREEN) {
        } else if (MainCanvas.screen == SCORESCREEN) {
            // Header row at 10 pixels below the top banner, then five rows one font height apart.
            int y = topAddHeight + 10;
            g.setFont(font);
            g.setColor(0xFFFFFF);
            g.drawString("Name", 5, y, Graphics.LEFT | Graphics.TOP);
            g.drawString("Score", width - 5, y, Graphics.RIGHT | Graphics.TOP);
            y += font.getHeight() + 10;
            for (int i = 0; i < 5; i++)
            {
                String iFN1;
                // Names of 15 or more characters are cut to 12 characters plus "...": a
                // 20-character name shows its first 12 characters followed by the dots.
                if (iFN[i].length() >= 15) {
                    iFN1 = iFN[i].substring(0, 12).concat("...");
                } else {
                    iFN1 = iFN[i];
                }
                String iSN1;
                if (iSN[i].length() >= 15) {
                    iSN1 = iFN[i].substring(0, 12).concat("...");
                } else {
                    iSN1 = iFN[i];
                }
                g.drawString(iFN1, 5, y, Graphics.LEFT | Graphics.TOP);
                // The score is drawn right-aligned 5 pixels from the right edge, opposite the
                // left-aligned name.
                g.drawString("" + iScore[i], width - 5, y, Graphics.RIGHT | Graphics.TOP);

                y += font.getHeight();
            }

        } else if (MainCanvas.screen == ABOUTSCREEN) {

            // The grey panel uses the same 66 by 50 percent as the scaled about image and adds the
            // privacy button height, so it covers both the image and the button below it.
            g.setColor(0x808080);
            g.fillRect(width / 2 - aboutImage.getWidth() / 2, topAddHeight + 10, CommanFunctions.getPercentage(width, 66),
                    CommanFunctions.getPercentage(height, 50) + privacyPolicyImage.getHeight());

            if (privacyPolicyImage != null) {

                g.drawImage(aboutImage, width / 2, topAddHeight + 10, Graphics.TOP | Graphics.HCENTER);
                g.setColor(0x000000);
                // The four text lines start two font heights plus the button height above the
                // vertical centre and are spaced one font height plus 5 apart; with height 320,
                // font 14 and button 26, y is 160 - (28 + 26) = 106.
                int y = this.height / 2 - ((font.getHeight() << 1) + privacyPolicyImage.getHeight());
                g.drawString(ConfigValue.AppNAme, width / 2, y, Graphics.TOP | Graphics.HCENTER);
                g.drawString(ConfigValue.AppVer, width / 2, y + font.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
                g.drawString("Developed By", width / 2, y + (2 * (font.getHeight() + 5)), Graphics.TOP | Graphics.HCENTER);
                g.drawString(ConfigValue.VenderName, width / 2, y + (3 * (font.getHeight() + 5)), Graphics.TOP | Graphics.HCENTER);

                // The button sits directly under the about image, at the same y that
                // pointerPressed tests for taps.
                if (privacyPolicySelected) {
                    g.drawImage(privacyPolicySelImage, width / 2, topAddHeight + 10 + aboutImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
                } else {
                    g.drawImage(privacyPolicyImage, width / 2, topAddHeight + 10 + aboutImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
                }
            } else {
                g.setColor(0x000000);
                // Without the privacy image the text block starts two font heights above the
                // centre.
                int y = (this.height / 2) - (font.getHeight() << 1);
                g.drawString(ConfigValue.AppNAme, this.width / 2, y, Graphics.TOP | Graphics.HCENTER);
                g.drawString(ConfigValue.AppVer, this.width / 2, y + font.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
                g.drawString("Developed By", this.width / 2, y + (2 * (font.getHeight() + 5)), Graphics.TOP | Graphics.HCENTER);
                g.drawString(ConfigValue.VenderName, this.width / 2, y + (3 * (font.getHeight() + 5)), Graphics.TOP | Graphics.HCENTER);
                g.drawImage(aboutImage, width / 2, topAddHeight + 10, Graphics.TOP | Graphics.HCENTER);
            }
            g.setClip(0, 0, width, height);

        }

        if (MainCanvas.screen == DISCLAIMERSCREEN) {
            scrollText.paint(g);
            g.setClip(0, 0, width, height);
        }
        // While the full-screen ad is showing, a false return from drawFullScreenAdd triggers the
        // skip callback at once, which moves on to pendingScreen.
        if (MainCanvas.screen == MainCanvas.FULLADDSCREEN) {
            advertisements.setShowFullScreenAdd(true);
            if (!advertisements.drawFullScreenAdd(g)) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        }

        // Every other screen turns the full-screen ad off and draws the banners from the top-left
        // corner.
        if (screen != FULLADDSCREEN) {
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
        }

        // The back image appears only on secondary screens, only in touch mode and only on devices
        // without the BACK command.
        if (!(screen == MENUSCREEN || screen == FULLADDSCREEN)) {
            if (isTouchEnable) {
                if (!RamzanSmsMidlet.is_501) {
                    g.setColor(0x0000ff);
                    g.drawImage(backImage, width, height, Graphics.RIGHT | Graphics.BOTTOM);
                }
            }
        }
    }

    /**
     * Single input state machine: the code picks an action for the current screen, then the key is
     * always forwarded to the ads and the canvas repainted.
     */
    public void keyPressed(int keyCode)
    {
        switch (keyCode) {
            // This key scrolls down or moves down. On the menu it goes from the centre to item 2
            // and from any other item back to the centre; pressed while on item 2 without touch,
            // it also hands focus to the bottom banner, otherwise ad focus is cleared.
            case -2:
                if (MainCanvas.screen == MENUSCREEN) {
                    if (selectedIndex == 2) {
                        if (!isTouchEnable) {
                            advertisements.selectAdds(false, true);
                        }
                    } else {
                        advertisements.selectAdds(false, false);
                    }
                    if (selectedIndex != 0) {
                        selectedIndex = 0;
                    } else {
                        selectedIndex = 2;
                    }
                } else if (MainCanvas.screen == HELPSCREEN || MainCanvas.screen == DISCLAIMERSCREEN) {
                    // After scrolling, focus goes to the bottom banner unless touch is enabled.
                    scrollText.scrollDown();
                    if (!isTouchEnable) {
                        advertisements.selectAdds(false, true);
                    }
                } else if (MainCanvas.screen == SCORESCREEN) {
                    if (!isTouchEnable) {
                        advertisements.selectAdds(false, true);
                    }
                } else if (MainCanvas.screen == ABOUTSCREEN) {
                    // Each press flips the privacy button selection; leaving it hands focus to the
                    // bottom banner, while selecting it clears ad focus.
                    if (privacyPolicySelected) {
                        privacyPolicySelected = false;
                        if (!isTouchEnable) {
                            advertisements.selectAdds(false, true);
                        }
                    } else {
                        privacyPolicySelected = true;
                        advertisements.selectAdds(false, false);
                    }
                }
                break;
            // Mirror of the key above, using item 1 and the top banner instead of item 2 and the
            // bottom banner.
            case -1:
                if (MainCanvas.screen == MENUSCREEN) {
                    if (selectedIndex == 1) {
                        if (!isTouchEnable) {
                            advertisements.selectAdds(true, false);
                        }
                    } else {
                        advertisements.selectAdds(false, false);
                    }
                    if (selectedIndex != 0) {
                        selectedIndex = 0;
                    } else {
                        selectedIndex = 1;
                    }
                } else if (MainCanvas.screen == HELPSCREEN || MainCanvas.screen == DISCLAIMERSCREEN) {
                    // After scrolling up, focus goes to the top banner unless touch is enabled.
                    scrollText.scrollUp();
                    if (!isTouchEnable) {
                        advertisements.selectAdds(true, false);
                    }
                } else if (MainCanvas.screen == SCORESCREEN) {
                    if (!isTouchEnable) {
                        advertisements.selectAdds(true, false);
                    }
                } else if (MainCanvas.screen == ABOUTSCREEN) {
                    if (privacyPolicySelected) {
                        privacyPolicySelected = false;
                        if (!isTouchEnable) {
                            advertisements.selectAdds(true, false);
                        }
                    } else {
                        privacyPolicySelected = true;
                        advertisements.selectAdds(false, false);
                    }
                }
                break;
            // Toggles between the centre and item 3 on the left; other screens ignore it here.
            case -3:
                if (MainCanvas.screen == MENUSCREEN) {
                    if (selectedIndex != 0) {
                        selectedIndex = 0;
                    } else {
                        selectedIndex = 3;
                    }
                }
                break;
            case -4:
                // Toggles between the centre and item 4 on the right, only when the exit item
                // exists.
                if ((MainCanvas.screen == MENUSCREEN) && (RamzanSmsMidlet.is_501 == false)) {
                    if (selectedIndex != 0) {
                        selectedIndex = 0;
                    } else {
                        selectedIndex = 4;
                    }
                }
                break;
            // Activates the current choice. Item 0 opens the game; items 1 to 3 store their target
            // in pendingScreen and show the full-screen ad first; item 4 stops the app.
            case -5:
                if (screen == MENUSCREEN) {

                    if (selectedIndex == 0) {
                        RamzanSmsMidlet.midlet.callGameCanvas();
                    } else if (selectedIndex == 1) {
                        // The help and disclaimer text is loaded into the shared scroll field
                        // before the switch, since both screens paint the same field.
                        scrollText.setText(Constants.helpText);
                        pendingScreen = HELPSCREEN;
                        screen = FULLADDSCREEN;
                        System.out.println("screen=======" + screen);

                    } else if (selectedIndex == 2) {
                        pendingScreen = ABOUTSCREEN;
                        screen = FULLADDSCREEN;
                        System.out.println("screen=======" + screen);
                    } else if (selectedIndex == 3) {
                        scrollText.setText(Constants.disclaimer);
                        pendingScreen = DISCLAIMERSCREEN;
                        screen = FULLADDSCREEN;
                        System.out.println("screen=======" + screen);
                    } else if (selectedIndex == 4) {
                        RamzanSmsMidlet.midlet.midpStop();
                    }
                } else if (MainCanvas.screen == ABOUTSCREEN) {
                    // On the about screen the policy link opens only while the button is selected
                    // by key.
                    if (privacyPolicySelected) {
                        RamzanSmsMidlet.midlet.iOpenUrl(Constants.privacy_Policy_URL);
                    }
                }

                // On the share screen the menu index picks a sharing or contact link, but only
                // when no ad is selected (getSelectedAdd returns -1); indices 3 and 4 do nothing.
                if (MainCanvas.screen == SHAREAPPSCREEN) {
                    int addNumber = advertisements.getSelectedAdd();
                    if (addNumber == -1) {
                        if (selectedIndex == 0) {
                            System.out.println("share fb");
                            RamzanSmsMidlet.midlet.iOpenUrl("https://www.facebook.com/sharer/sharer.php?u=http%3A%2F%2Fstore.ovi.com%2Fcontent%2F390121%3FclickSource%3Dpublisher+channel&channel&pos=12&t=Title");
                        } else if (selectedIndex == 1) {
                            System.out.println("share twitter");
                            RamzanSmsMidlet.midlet.iOpenUrl("http://twitter.com/home?status=Sample+Dev+appps+are+excellent+you+can+also+download+from+http://store.ovi.com/publisher/Sample%20Dev/");
                        } else if (selectedIndex == 2) {
                            RamzanSmsMidlet.midlet.iOpenUrl("http://www.sampledev.example/contactus.html");
                        } else if (selectedIndex == 3) {
                        } else if (selectedIndex == 4) {
                        }
                    }

                }
                break;
            case -6:
                break;
            // Back: any secondary screen returns to the menu, with contoler 2 also opening the
            // game canvas, and ad focus is cleared; on the menu this key does nothing here.
            case -7:
                if (MainCanvas.screen != MENUSCREEN) {
                    if (contoler == 2) {
                        screen = MENUSCREEN;
                        RamzanSmsMidlet.midlet.callGameCanvas();
                    } else {
                        screen = MENUSCREEN;
                    }
                    advertisements.selectAdds(false, false);
                }
                break;
        }
        // Forwarded even after the screen changed above, so the ads always see every key.
        advertisements.keyPressed(keyCode);
        repaint();
    }

    /**
     * Saves the press point for drag direction and resets the drag counter before any hit testing.
     */
    protected void pointerPressed(int x, int y)
    {
        ySrc = y;
        dragCount = 0;

        if (MainCanvas.screen == MENUSCREEN) {
            handleMenuTouch(x, y);
            repaint();
        } else {
            // The back zone is a bottom-right square sized 25 percent of the width on both axes;
            // on a 240-wide screen a touch needs x > 180 and y > height - 60. Touches outside it
            // fall through.
            if (!((x > (width - CommanFunctions.getPercentage(width, 25))) && (y > height - CommanFunctions.getPercentage(width, 25)))) {
            } else if (!RamzanSmsMidlet.is_501) {
                System.out.println(" Touch On Back Button ");
                // The touch is treated as the back key, and the method returns early, so the ads
                // never receive this press.
                keyPressed(-7);
                repaint();
                return;
            }
        }
        // A tap inside the policy button bounds opens the link directly, whether or not the button
        // is selected by key.
        if (MainCanvas.screen == ABOUTSCREEN && privacyPolicyImage != null) {

            if ((x > width / 2 - privacyPolicyImage.getWidth() / 2) && (x < width / 2 + privacyPolicyImage.getWidth() / 2)) {
                if ((y > topAddHeight + aboutImage.getHeight() + 10) && (y < topAddHeight + aboutImage.getHeight() + 10 + privacyPolicyImage.getHeight())) {
                    RamzanSmsMidlet.midlet.iOpenUrl(Constants.privacy_Policy_URL);
                }
            }
        }
        // Every press that was not consumed by the back button reaches the ads, including menu
        // presses after handleMenuTouch.
        advertisements.pointerPressed(x, y);
    }

    /**
     * Turns drags on secondary screens into key presses: every fourth drag event sends one scroll
     * step. ySrc is not updated while dragging, so the direction is measured from the original
     * press point; a finger above it scrolls up.
     */
    protected void pointerDragged(int x, int y)
    {
        if (MainCanvas.screen != MENUSCREEN) {
            dragCount++;
            if (dragCount % 4 == 0) {
                if (ySrc > y) {
                    keyPressed(-1);
                } else {
                    keyPressed(-2);
                }
            }
        }
    }

    /**
     * Tests five buttonSize squares centred on the cross positions, with strict bounds so the edge
     * pixels miss; a hit sets selectedIndex and activates it through the select key. The right
     * square is only tested when the exit item exists. The result is always -1, and exceptions are
     * swallowed.
     */
    private int handleMenuTouch(int x, int y)
    {
        try {
            if ((x > width / 2 - buttonSize / 2) && (x < width / 2 + buttonSize / 2)
                    && (y > height / 2 - buttonSize / 2) && (y < height / 2 + buttonSize / 2)) {
                selectedIndex = 0;
                keyPressed(-5);
            } else if ((x > width / 2 - buttonSize / 2 - buttonSize) && (x < width / 2 + buttonSize / 2 - buttonSize)
                    && (y > height / 2 - buttonSize / 2) && (y < height / 2 + buttonSize / 2)) {
                selectedIndex = 3;
                keyPressed(-5);
            } else if ((x > width / 2 - buttonSize / 2 + buttonSize) && (x < width / 2 + buttonSize / 2 + buttonSize)
                    && (y > height / 2 - buttonSize / 2) && (y < height / 2 + buttonSize / 2) && (RamzanSmsMidlet.is_501 == false)) {
                selectedIndex = 4;
                keyPressed(-5);
            } else if ((x > width / 2 - buttonSize / 2) && (x < width / 2 + buttonSize / 2)
                    && (y > height / 2 - buttonSize / 2 - buttonSize) && (y < height / 2 + buttonSize / 2 - buttonSize)) {
                selectedIndex = 1;
                keyPressed(-5);
            } else if ((x > width / 2 - buttonSize / 2) && (x < width / 2 + buttonSize / 2)
                    && (y > height / 2 + buttonSize / 2) && (y < height / 2 + buttonSize / 2 + buttonSize)) {
                selectedIndex = 2;
                keyPressed(-5);
            }
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Called by the ad code when the full-screen ad ends, and by paint when the ad could not be
     * drawn; the action code is not inspected and the stored target always becomes the current
     * screen.
     */
    public void advertisementsCallBack(int actionCode)
    {
        screen = pendingScreen;
        System.out.println("skipActionCode================" + pendingScreen);
        System.out.println("screen================" + screen);
        pendingScreen = -7;
        repaint();
    }

    /**
     * Only requests a repaint, for callers outside this class.
     */
    public void doRepaint()
    {
        repaint();
    }

    /**
     * The BACK command on is_501 devices exits the app from the menu; on any other screen it
     * behaves like the back key.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == backCommand) {
            if (screen == MENUSCREEN) {
                RamzanSmsMidlet.midlet.midpStop();

            } else {
                keyPressed(-7);
            }
        }
    }
}
