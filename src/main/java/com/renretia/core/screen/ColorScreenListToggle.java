/*
 * Lists one toggle button per texture id in ImageProcessing.textures, in that set's sorted order,
 * each placed one button height plus gap below the last. Clicking a row adds or removes its id in
 * texture_filter, saves the config at once, flags a reload and relabels the button. Rendering
 * draws the back button, then a dim band between header and footer, then the rows clipped to that
 * band.
 */
package com.renretia.core.screen;

import com.renretia.core.CUI;
import com.renretia.core.ImageProcessing;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Texture filter: one scrolling toggle per GUI texture ImageProcessing has met, on meaning
 * recoloured. Scrolling, clicks, the footer and closing are those of ColorScreenSettings.
 */
public class ColorScreenListToggle extends ColorScreenSettings {

	public ColorScreenListToggle(class_437 parent) {
		super(parent);
	}

	private static class_2561 getTextureText(String texture) {
		boolean on = !CUI.cuiConfig.texture_filter.contains(texture);
		return class_2561.method_43470(texture + ": ").method_10852(class_2561.method_43471(on ? "cui.on" : "cui.off"));
	}

	private void buildTextureButton(String texture) {
		positions.add(y1);
		class_4185 button = class_4185.method_46430(getTextureText(texture), (widget) -> {
			// Set.remove returns false when the id was not filtered; it is then added, switching
			// the texture off, and otherwise the removal switches it back on.
			if (!CUI.cuiConfig.texture_filter.remove(texture))
				CUI.cuiConfig.texture_filter.add(texture);
			// Recolouring happens as textures load, so the change needs a reload to show.
			CUI.shouldReload = true;
			CUI.cuiConfig.saveConfig();
			widget.method_25355(getTextureText(texture));
		}).method_46434(field_22789 / 2 - 100, y1, widthButton, heightButton).method_46431();
		buttonList.add(button);
		this.method_25429(button);
		y1 += heightButton + gap;
	}

	@Override
	protected void method_25426() {
		positions.clear();
		buttonList.clear();
		y1 = layout.method_48998() + gap;
		yOffset = 0;
		int rows = ImageProcessing.textures.size();
		// Example: with 10 textures, heightButton 20 and gap 4, this is 20*10 + 4*11 = 244.
		buttonsHeight = heightButton * rows + gap * (rows + 1);

		for (String texture : ImageProcessing.textures)
			buildTextureButton(texture);

		BACK = class_4185.method_46430(class_2561.method_43471("cui.back"), (button) -> this.method_25419())
				.method_46432(widthButton).method_46431();
		layout.method_48996(BACK);
		layout.method_48222();
		this.method_37063(BACK);
	}

	@Override
	public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
		this.method_25420(guiGraphics);
		BACK.method_25394(guiGraphics, mouseX, mouseY, partialTick);
		int headerHeight = layout.method_48998();
		int footerHeight = layout.method_48994();
		guiGraphics.method_25294(0, headerHeight, this.field_22789, this.field_22790 - footerHeight, 0x99000000);
		// method_44379 and method_44380 bracket the row drawing, so scrolled rows stay inside the
		// band.
		guiGraphics.method_44379(0, headerHeight, this.field_22789, this.field_22790 - footerHeight);
		for (class_4185 widget : buttonList)
			widget.method_25394(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.method_44380();
	}
}
