/*
 * Builds a scrollable list of on/off buttons, one per entry in CUI.cuiConfig.boolean_names, beside
 * preview sprites tinted from the config, and writes each change back to the config. The
 * constructor copies the config booleans into a local list. method_25426 then rebuilds the buttons
 * and records each one's unscrolled y in positions. method_25401 shifts yOffset and moves every
 * button to its stored y plus yOffset, and method_25394 draws the previews, labels and buttons
 * shifted by the same yOffset in the band between header and footer. Toggles get clicks only
 * inside that band, and method_25419 saves the config and hands control back to parent.
 */
package com.renretia.core.screen;

import com.renretia.abs.core.data.Rectangle;
import com.renretia.abs.core.data.ResourceBridge;
import com.renretia.abs.core.rendering.gui.GuiRenderer;
import com.renretia.core.CUI;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_8132;

public class ColorScreenSettings extends class_437 {
	private final class_437 parent;
	private static final class_2561 TITLE = class_2561.method_43470("CUI config");
	public class_4185 BACK;
	public final class_8132 layout = new class_8132(this);

	/**
	 * Local copy of the config booleans, sized to boolean_names and filled with true at first.
	 * Entries are indexed by cuiConfig.getIndex, so the config's boolean list must be at least as
	 * long as boolean_names or the constructor's copy fails.
	 */
	public class_2371<Boolean> booleans = class_2371.method_10213(
			CUI.cuiConfig.boolean_names.size(), true
	);

	/**
	 * Scroll shift in pixels, zero or negative after clamping. It is added to every stored button
	 * y and every preview y.
	 */
	public int yOffset = 0;
	public int yOffsetPrevious = 0;

	public static final int heightButton = 20;
	public static final int widthButton = 200;

	/**
	 * Each row advances y by heightButton + gap, which is 24 pixels.
	 */
	int gap = 4;

	/**
	 * buttonList and positions are parallel: positions.get(i) is the unscrolled y of
	 * buttonList.get(i), so both are cleared and filled together.
	 */
	List<class_4185> buttonList = new ArrayList<>();
	List<Integer> positions = new ArrayList<>();

	/**
	 * y1 is the next free row y while buttons are built. buttonsHeight is the height of all rows
	 * plus their gaps and serves as the scroll limit.
	 */
	int y1;
	int buttonsHeight;

	/**
	 * Flips the named boolean in the config, mirrors the new value into booleans at the config's
	 * index, and saves straight away, so every click is stored. Only the three names below set
	 * CUI.shouldReload.
	 */
	public void toggleField(String fieldName) {
		CUI.cuiConfig.toggleBoolean(fieldName);

		if (Objects.equals(fieldName, "enableMod") ||
				Objects.equals(fieldName, "debugMode") ||
				Objects.equals(fieldName, "greyishTest")
		)
			CUI.shouldReload = true;

		booleans.set(
				CUI.cuiConfig.getIndex(fieldName),
				CUI.cuiConfig.getBoolean(fieldName)
		);
		CUI.cuiConfig.saveConfig();
	}

	/**
	 * Must run in row order, because each call records the current y1 for its button and then
	 * moves y1 down one row. With a header of 33, the first button sits at 37 and the second at
	 * 61.
	 */
	public void buildToggleButton(String name) {
		// With widthButton 200, subtracting 100 puts the button's middle at field_22789 / 2.
		int x = field_22789 / 2 - 100;

		positions.add(y1);
		// The initial label reads from booleans, while the click lambda reads back from the config
		// after toggling, so the label shows the stored value.
		class_4185 button = class_4185.method_46430(
				this.getButtonText(booleans.get(CUI.cuiConfig.getIndex(name)), "cui." + name),
						(widget) -> {
					toggleField(name);
					boolean newValue = CUI.cuiConfig.getBoolean(name);
					widget.method_25355(
							this.getButtonText(
									newValue,
									"cui." + name
							)
					);
				}
		).method_46434(x, y1, widthButton, heightButton).method_46431();
		buttonList.add(button);
		// Registered with method_25429, unlike BACK, which goes through method_37063. The buttons
		// themselves are drawn by hand in method_25394.
		this.method_25429(button);

		y1 += heightButton + gap;
	}

	/**
	 * When value lies outside the range, the nearer bound is returned, and min wins if min exceeds
	 * max. For example, clamp(-90, -70, 0) gives -70.
	 */
	int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}


	public boolean method_25401(double mouseX, double mouseY, double amount) {
		this.yOffsetPrevious = this.yOffset;
		// Each unit of amount moves the list 4 pixels before clamping.
		this.yOffset += (int) (amount * 4);
		int headerHeight = layout.method_48998();
		int footerHeight = layout.method_48994();
		// yOffset stays between (visible band height - buttonsHeight) and 0, or at 0 when every
		// row fits. With height 240, header and footer 33 and buttonsHeight 244, that is -70..0.
		this.yOffset = clamp(
				this.yOffset,
				Math.min(-this.buttonsHeight + this.field_22790 - footerHeight - headerHeight, 0),
				0
		);
		// Buttons are moved from their stored positions rather than by a delta, so repeated
		// scrolls cannot drift.
		for (int i = 0; i < buttonList.size(); i++)
			buttonList.get(i).method_46419(positions.get(i) + yOffset);

		// The event is still passed to whichever child method_19355 finds, and that child's result
		// becomes the return value.
		return this.method_19355(mouseX, mouseY)
				.filter((guiEventListener) ->
						guiEventListener.method_25401(mouseX, mouseY, amount)
				).isPresent();
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		// Toggles only get the click when the pointer is in the band between header and footer.
		if (mouseY >= layout.method_48998() && mouseY <= this.field_22790 - layout.method_48994()) {
			for (class_4185 widget : buttonList) {
				if (widget.method_25402(mouseX, mouseY, button)) {
					return true;
				}
			}
		}
		// When the pointer is outside the band, or no toggle took the click, BACK gets the click
		// directly, but false is returned whatever BACK did.
		BACK.method_25402(mouseX, mouseY, button);
		return false;
	}

	public ColorScreenSettings(class_437 parent) {
		super(TITLE);
		this.parent = parent;

		// Copies the config values by index so the button labels start in step with the config.
		for (int i = 0; i < CUI.cuiConfig.boolean_names.size(); i++)
			booleans.set(i, CUI.cuiConfig.booleans.get(i));
	}

	/**
	 * Passes two rectangles, one at x, y sized 40 + gap by 20 and one at 2, 0, 182, 20, tinted by
	 * getExperience. Blending is turned on only around this draw.
	 */
	private void renderExperienceBar(class_332 guiGraphics, int x, int y) {
		RenderSystem.enableBlend();
		GuiRenderer.blitSprite(guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteDefaultNamespace("hud/experience_bar_background"),
				new Rectangle(x, y, 40 + gap, 20),
				new Rectangle(2, 0, 182, 20),
				CUI.cuiConfig.getExperience());
		RenderSystem.disableBlend();
	}

	public static float lerp(float a, float b, float f)
	{
		// Returns a at f = 0 and b at f = 1. For a = 10, b = 20 and f = 0.25 the result is 12.5.
		return a + f * (b - a);
	}

	// Draws the text right-aligned with a black outline behind it
	public void drawText(class_332 guiGraphics, class_2561 text, int y){
		int sampleLength = this.field_22793.method_27525(text);
		// The text ends at x1, 18 pixels left of the button column. Adding yOffset makes labels
		// scroll with the buttons, and the extra 4 lowers the text inside a 20-pixel row.
		int x1 = field_22789 / 2 - 100 - 18;

		// The eight offset copies in colour 0 are drawn first so that the final coloured draw
		// lands on top of them.
		guiGraphics.method_51439(this.field_22793, text, x1-1 - sampleLength, y + yOffset + 4, 0, false);
		guiGraphics.method_51439(this.field_22793, text, x1+1 - sampleLength, y + yOffset + 4, 0, false);
		guiGraphics.method_51439(this.field_22793, text, x1 - sampleLength, y-1 + yOffset + 4, 0, false);
		guiGraphics.method_51439(this.field_22793, text, x1 - sampleLength, y+1 + yOffset + 4, 0, false);

		guiGraphics.method_51439(this.field_22793, text, x1-1 - sampleLength, y-1 + yOffset + 4, 0, false);
		guiGraphics.method_51439(this.field_22793, text, x1+1 - sampleLength, y+1 + yOffset + 4, 0, false);
		guiGraphics.method_51439(this.field_22793, text, x1-1 - sampleLength, y+1 + yOffset + 4, 0, false);
		guiGraphics.method_51439(this.field_22793, text, x1+1 - sampleLength, y-1 + yOffset + 4, 0, false);


		guiGraphics.method_27535(this.field_22793, text, x1 - sampleLength, y + yOffset + 4, CUI.cuiConfig.getTextColor(0xFFFFFFFF));
	}

	/**
	 * Same as the overload above, except the fill colour comes from the caller instead of
	 * getTextColor.
	 */
	public void drawText(class_332 guiGraphics, class_2561 text, int y, int color){
		int sampleLength = this.field_22793.method_27525(text);
		int x1 = field_22789 / 2 - 100 - 18;

		guiGraphics.method_51439(this.field_22793, text, x1-1 - sampleLength, y + yOffset + 4, 0, false);
		guiGraphics.method_51439(this.field_22793, text, x1+1 - sampleLength, y + yOffset + 4, 0, false);
		guiGraphics.method_51439(this.field_22793, text, x1 - sampleLength, y-1 + yOffset + 4, 0, false);
		guiGraphics.method_51439(this.field_22793, text, x1 - sampleLength, y+1 + yOffset + 4, 0, false);

		guiGraphics.method_51439(this.field_22793, text, x1-1 - sampleLength, y-1 + yOffset + 4, 0, false);
		guiGraphics.method_51439(this.field_22793, text, x1+1 - sampleLength, y+1 + yOffset + 4, 0, false);
		guiGraphics.method_51439(this.field_22793, text, x1-1 - sampleLength, y+1 + yOffset + 4, 0, false);
		guiGraphics.method_51439(this.field_22793, text, x1+1 - sampleLength, y-1 + yOffset + 4, 0, false);


		guiGraphics.method_27535(this.field_22793, text, x1 - sampleLength, y + yOffset + 4, color);
	}

	@Override
	public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
		RenderSystem.enableBlend();
		RenderSystem.depthMask(false);
		this.method_25420(guiGraphics);
		super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
		RenderSystem.disableBlend();
		RenderSystem.depthMask(true);
		int headerHeight = layout.method_48998();
		int footerHeight = layout.method_48994();
		int size = 20;
		int x = field_22789 / 2 - 100 - 60;
		// Preview rows use the same 24-pixel step from headerHeight + gap as the buttons, so
		// preview row n shares its y with button n.
		int y = headerHeight + gap;


		// The first two rows get no preview, and the sample text goes on the third.
		y += heightButton + gap;
		y += heightButton + gap;
		// method_44379 is called with the same corners as this fill and is paired with
		// method_44380 further down. All scrolled content is drawn between the two calls.
		guiGraphics.method_25294(0, headerHeight, this.field_22789, this.field_22790 - footerHeight, 0x99000000);
		guiGraphics.method_44379(0, headerHeight, this.field_22789, this.field_22790 - footerHeight);
		drawText(guiGraphics, class_2561.method_43471("cui.sample"), y);



		y += heightButton + gap;
		// Each preview cell stacks two or three sprites on the same rectangle, so the order of the
		// calls decides which sprite ends up on top.
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/heart/container"),
				new Rectangle(x, y + yOffset, size, size),
				CUI.cuiConfig.getHearts());
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/heart/full"),
				new Rectangle(x, y + yOffset, size, size),
				CUI.cuiConfig.getHearts());
		// The second column starts at x + size + gap, which is 24 pixels to the right.
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/heart/container"),
				new Rectangle(x + size + gap, y + yOffset, size, size),
				CUI.cuiConfig.getHearts());
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/heart/half"),
				new Rectangle(x + size + gap, y + yOffset, size, size),
				CUI.cuiConfig.getHearts());

		y += heightButton + gap;
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/food_empty"),
				new Rectangle(x, y + yOffset, size, size),
				CUI.cuiConfig.getFood());
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/food_full"),
				new Rectangle(x, y + yOffset, size, size),
				CUI.cuiConfig.getFood());
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/food_full_bone"),
				new Rectangle(x, y + yOffset, size, size),
				CUI.cuiConfig.getFood());

		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/food_empty"),
				new Rectangle(x + size + gap, y + yOffset, size, size),
				CUI.cuiConfig.getFood());
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/food_half"),
				new Rectangle(x + size + gap, y + yOffset, size, size),
				CUI.cuiConfig.getFood());
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/food_half_bone"),
				new Rectangle(x + size + gap, y + yOffset, size, size),
				CUI.cuiConfig.getFood());

		y += heightButton + gap;
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/air_container"),
				new Rectangle(x, y + yOffset, size, size),
				CUI.cuiConfig.getAir());
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/air"),
				new Rectangle(x, y + yOffset, size, size),
				CUI.cuiConfig.getAir());

		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/air_bursting_container"),
				new Rectangle(x + size + gap, y + yOffset, size, size),
				CUI.cuiConfig.getAir());
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/air_bursting"),
				new Rectangle(x + size + gap, y + yOffset, size, size),
				CUI.cuiConfig.getAir());

		y += heightButton + gap;
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/armor_container_half"),
				new Rectangle(x, y + yOffset, size, size),
				CUI.cuiConfig.getArmor());
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/armor_full"),
				new Rectangle(x, y + yOffset, size, size),
				CUI.cuiConfig.getArmor());
				
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/armor_container_half"),
				new Rectangle(x + size + gap, y + yOffset, size, size),
				CUI.cuiConfig.getArmor());
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/armor_half"),
				new Rectangle(x + size + gap, y + yOffset, size, size),
				CUI.cuiConfig.getArmor());

		y += heightButton + gap;
		// y already includes yOffset here, so renderExperienceBar adds none of its own.
		renderExperienceBar(guiGraphics, x, y + yOffset);

		y += heightButton + gap;
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/hotbar/hotbar_selection_border"),
				new Rectangle(x + size + gap, y + yOffset, size, size),
				CUI.cuiConfig.getHotbarInverted());
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "hud/hotbar/new/hotbar_selection"),
				new Rectangle(x + size + gap, y + yOffset, size, size),
				CUI.cuiConfig.getHotbar());


		y += heightButton + gap;
		drawText(guiGraphics, class_2561.method_43471("cui.grayishInfo"), y, 0xFF0000);
		y += heightButton + gap;
		drawText(guiGraphics, class_2561.method_43471("cui.debugInfo"), y);


		// The toggles are drawn here, before method_44380, because they move with yOffset.
		for (class_4185 widget : buttonList)
			widget.method_25394(guiGraphics, mouseX, mouseY, partialTick);

		guiGraphics.method_44380();

		// Both separators are drawn after method_44380 at fixed positions, so yOffset never moves
		// them.
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "header_separator"),
				new Rectangle(0, headerHeight - 2, this.field_22789, 2),
				CUI.cuiConfig.getRGB());
		GuiRenderer.blitSprite(
				guiGraphics,
				"GUI_TEXTURED",
				ResourceBridge.spriteNamespace("cui", "footer_separator"),
				new Rectangle(0, this.field_22790 - footerHeight, this.field_22789, 2),
				CUI.cuiConfig.getRGB());
	}


	@Override
	public void method_25420(class_332 guiGraphics) {
		// The config's r, g and b fractions are scaled to 0..255 and converted to HSB. The two
		// colours keep that hue and saturation but use brightness / 2.7 and brightness / 5, so r =
		// g = b = 1 gives greys of about 0.37 and 0.2.
		float[] hsv = Color.RGBtoHSB((int) (CUI.cuiConfig.r * 255), (int) (CUI.cuiConfig.g * 255), (int) (CUI.cuiConfig.b * 255), null);
		guiGraphics.method_25296(
				0, 0,
				field_22789, this.field_22790,
				(int) (CUI.cuiConfig.a * 255) << 24 | (Color.getHSBColor(hsv[0], hsv[1],  hsv[2] / 2.7f).getRGB() & 0x00FFFFFF),
				(int) (CUI.cuiConfig.a * 255) << 24 | (Color.getHSBColor(hsv[0], hsv[1],  hsv[2] / 5f).getRGB() & 0x00FFFFFF));
	}
	
	public void method_25419() {
		// Saves once more before handing parent to field_22787.method_1507, even though each
		// toggle has already saved on its own.
		CUI.cuiConfig.saveConfig();
		this.field_22787.method_1507(this.parent);
	}


	private class_2561 getButtonText(boolean value, String translatable) {
		class_2561 title = class_2561.method_43471(translatable);
		class_2561 state = class_2561.method_43471(value ? "cui.on" : "cui.off");

		// Produces "title: state" from two translation keys, with method_27661 applied to title
		// before the appending.
		return title.method_27661().method_27693(": ").method_10852(state);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		int headerHeight = layout.method_48998();
		int footerHeight = layout.method_48994();
		// positions, buttonList, y1 and yOffset are all reset, so a repeat call starts again at
		// the top row with empty lists.
		positions.clear();
		y1 = headerHeight + gap;
		buttonList.clear();
		// This is one gap above each row plus one below the last. For 10 names it comes to 20*10 +
		// 4*11 = 244.
		buttonsHeight = (heightButton * booleans.size()) + (gap * (booleans.size() + 1));
		yOffset = 0;

		for (String name : CUI.cuiConfig.boolean_names)
			buildToggleButton(name);

		// BACK gets only a width here. Its position comes from the layout after method_48996 and
		// method_48222, and yOffset is never applied to it.
		BACK = class_4185.method_46430(class_2561.method_43471("cui.back"), (button) -> this.method_25419())
				.method_46432(widthButton).method_46431();


		layout.method_48996(BACK);


		layout.method_48222();
		this.method_37063(BACK);
	}
}
