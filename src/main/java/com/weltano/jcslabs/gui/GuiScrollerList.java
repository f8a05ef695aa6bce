/*
 * A scrolling list widget that shows a window of maxViewEntries rows starting at index, with a
 * scroll bar when the elements do not all fit. Scrolling, adding, removing and replacing the list
 * change index and then call updateElementsView, which lays out only the visible rows. Rendering
 * and click handling walk the same window, from index up to computeMax(). Clicking a row
 * highlights it, stores it as selected and notifies the action listeners; removing the selected
 * row notifies the deselect listeners.
 */
package com.weltano.jcslabs.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.sounds.SoundManager;

public class GuiScrollerList extends AbstractContainerEventHandler implements Widget{


	/**
	 * Called with the row's index and element on a click, and with -1 on deselection.
	 */
	public interface ActionListener{
		void perform(int index, GuiListElement element);
	}

	public static class GuiListElement extends AbstractContainerEventHandler implements Widget{

		protected int xPosition;
		protected int yPosition;
		protected int width;
		protected int height;
		protected String text;

		/**
		 * -1 means unset: no background is drawn and the text uses the default colour.
		 */
		protected int specialTextColor = -1;
		protected int specialBackgroundColor = -1;

		public GuiListElement(int xPosition, int yPosition, int width, int height, String text) {
			super();
			this.xPosition = xPosition;
			this.yPosition = yPosition;
			this.width = width;
			this.height = height;
			this.text = text;
		}

		public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
			if(specialBackgroundColor != -1)
				drawRect(matrixStack, xPosition, yPosition, xPosition+width, yPosition+height, specialBackgroundColor);
			Minecraft.m_91087_().f_91062_.m_92883_(matrixStack, text, xPosition+width/2 - Minecraft.m_91087_().f_91062_.m_92895_(text)/2, yPosition+height/2 - 4, specialTextColor != -1 ? specialTextColor : 16777215);
			drawHorizontalLine(matrixStack, xPosition, xPosition + width, this.yPosition+this.height - 1, new Color(100,100,100).getRGB());
		}

		private void drawHorizontalLine(PoseStack matrixStack, int xLeft, int xRight, int yIn, int rgb) {
			// Swaps the ends so either order works; the +1 makes xRight inclusive.
			if (xRight < xLeft) {
				int i = xLeft;
				xLeft = xRight;
				xRight = i;
			}
			drawRect(matrixStack, xLeft, yIn, xRight + 1, yIn + 1, rgb);
		}

		private void drawRect(PoseStack matrixStack, int x0, int y0, int x1, int y1, int rgb){
			m_93172_(matrixStack, x0, y0, x1, y1, rgb);
		}

		public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
			return hit(mouseX, mouseY, xPosition, yPosition, width, height);
		}

		public int getSpecialTextColor() {
			return specialTextColor;
		}

		public void setSpecialTextColor(int specialTextColor) {
			this.specialTextColor = specialTextColor;
		}

		public int getSpecialBackgroundColor() {
			return specialBackgroundColor;
		}

		public void setSpecialBackgroundColor(int specialBackgroundColor) {
			this.specialBackgroundColor = specialBackgroundColor;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		@Override
		public List<? extends GuiEventListener> m_6702_() {
			return null;
		}

	}


	protected int index = 0;
	protected int maxViewEntries = 0;
	/**
	 * Index into elements of the highlighted row, or -1 for none.
	 */
	protected int selected = -1;
	protected ArrayList<GuiListElement> elements = new ArrayList<GuiListElement>();
	protected ArrayList<ActionListener> actionListeners = new ArrayList<ActionListener>();
	protected ArrayList<ActionListener> deselectListeners = new ArrayList<ActionListener>();
	public int xPosition = 0;
	public int yPosition = 0;
	public int width = 0;
	public int height = 0;
	public int elementsHeight = 0;

	public GuiScrollerList(int xPosition, int yPosition, int width, int height, int elementsHeight){
		this.xPosition = xPosition;
		this.yPosition = yPosition;
		this.width = width;
		this.height = height;
		this.elementsHeight = elementsHeight;
		// Integer division, so a partial row is not counted: a height of 105 with 20-pixel rows
		// gives 5. elementsHeight must not be 0.
		maxViewEntries = height/elementsHeight;
	}

	/**
	 * Keeps the caller's list itself rather than a copy and resets scrolling; selected is left
	 * unchanged.
	 */
	public void setList(ArrayList<GuiListElement> elements){
		this.index = 0;
		this.elements = elements;
		updateElementsView();
	}

	public void clear(){
		this.elements.clear();
		this.index = 0;
		updateElementsView();
	}

	public void removeElement(Object element){
		if(elements.indexOf(element) == selected){
			selected = -1;
			for(ActionListener al : deselectListeners){
				al.perform(-1, (GuiListElement) element);
			}
		}
		elements.remove(element);
		// If index now equals the element count, it steps back one so the window does not start
		// past the end.
		if(elements.size() == index && index > 0){
			index--;
		}
		updateElementsView();
	}

	public void addElement(int index, GuiListElement element){
		elements.add(index,element);
		updateElementsView();
	}
	/**
	 * x and y start at 0 and are set by updateElementsView once the row falls in the visible
	 * window.
	 */
	public void addElement(int index, String element){
		addElement(index, new GuiListElement(0, 0, width, elementsHeight, element));
	}

	/**
	 * Clears the old row's highlight before setting the new one, so only one row is highlighted.
	 */
	protected void onSelected(int index){
		if(selected > -1){
			elements.get(selected).setSpecialBackgroundColor(-1);
		}
		selected = index;
		elements.get(selected).setSpecialBackgroundColor(new Color(200,200,200).getRGB());
	}

	/**
	 * Only the left button (0) is handled, and only visible rows are tested. The first row hit
	 * wins, so with inclusive bounds a click on the border between two rows picks the upper one.
	 */
	public void onMouseClicked(Minecraft mc, int mouseX, int mouseY, int button) {
		if(button == 0){
			for(int i = index; i < computeMax(); i++){
				GuiListElement element = elements.get(i);
				if(element.mousePressed(mc, mouseX, mouseY)){
					this.playClickSound(mc.m_91106_());
					onSelected(i);
					for(ActionListener al : actionListeners){
						al.perform(i, element);
					}
					return;
				}
			}
		}
	}

	/**
	 * Negative scroll moves toward the end of the list (index up), positive scroll toward the
	 * start.
	 */
	public void onMouseScrolled(int scroll){
		if(scroll < 0){
			onScrolledDown();
		}else if(scroll > 0){
			onScrolledUp();
		}
	}

	private void onScrolledDown(){
		if(validatePossibleScroll(false)){
			index++;
			updateElementsView();
		}
	}
	private void onScrolledUp() {
		if(validatePossibleScroll(true)){
			index--;
			updateElementsView();
		}
	}

	/**
	 * Stacks the visible rows from yPosition downward, each below the bottom of the previous row,
	 * so rows of different heights still line up. Hidden rows keep their old positions.
	 */
	protected void updateElementsView(){
		for(int i = index; i < computeMax(); i++){
			int relativeIndex = i - index;
			GuiListElement element = elements.get(i);
			if(relativeIndex == 0){
				element.yPosition = yPosition;
			}else{
				element.yPosition = elements.get(i-1).yPosition+elements.get(i-1).height;
			}
			element.xPosition = this.xPosition;
		}
	}

	private boolean validatePossibleScroll(boolean up){
		// Scrolling up needs index above 0; scrolling down needs more than maxViewEntries elements
		// from index on. With 8 elements and 5 visible rows, index can reach 3.
		return !(index == 0 && up) && (elements.size()-index > maxViewEntries || up);
	}

	/**
	 * Returns the exclusive end of the visible window: with 8 elements, 5 visible rows and index
	 * 3, it gives 8.
	 */
	private int computeMax(){
		if(elements.size() < maxViewEntries){
			//Not enough elements to fill up maxViewEntries
			return elements.size();
		}else if(index+maxViewEntries <= elements.size()){
			//enough left to view
			return index + maxViewEntries;
		}else{
			return elements.size();
		}
	}

	@Override
	public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		// context before
		RenderSystem.m_157429_(1f, 1f, 1f, 1f);
		RenderSystem.m_69478_();
		// draw list area
		drawRect(matrixStack, xPosition-1, yPosition-1, xPosition+width+2,yPosition+height+1, new Color(100,100,100).getRGB());
		drawRect(matrixStack, xPosition, yPosition, xPosition+width+1,yPosition+height, new Color(50,50,50).getRGB());
		// draw elements
		for(int i = index; i < computeMax(); i++){
			GuiListElement element = elements.get(i);
			element.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
		}
		// draw scroll bar
		if(elements.size() > maxViewEntries){
			// Example: a height of 100 with 8 elements and 5 visible rows gives 3 possible scrolls
			// and a bar 100/4 = 25 pixels long (never under 4). At index 3, progress 1 places the
			// bar at y offsets 75 to 100.
			int possibleScrollCount = elements.size() - maxViewEntries;
			float progress = (float)index/(float)possibleScrollCount;
			int length = Math.max(height/(possibleScrollCount+1), 4);
			drawRect(matrixStack, xPosition+width-1, (int)(yPosition+((height-length)*progress)), xPosition+width+1, (int)(yPosition+((height-length)*progress)+length), new Color(140,140,140).getRGB());
		}
	}

	private void drawRect(PoseStack matrixStack, int x0, int y0, int x1, int y1, int rgb){
		m_93172_(matrixStack, x0, y0, x1, y1, rgb);
	}

	protected static boolean hit(int tx, int ty, int xPosition, int yPosition, int width, int height){
		// Bounds are inclusive on both sides, so a hit area covers width+1 by height+1 pixels.
		return tx >= xPosition && tx <= xPosition+width && ty >= yPosition && ty <= yPosition+height;
	}

	public void addActionListener(ActionListener al){
		actionListeners.add(al);
	}

	public void addDeselectListener(ActionListener al){
		deselectListeners.add(al);
	}

	/**
	 * Returns the live list, so changes made through it skip updateElementsView.
	 */
	public ArrayList<GuiListElement> getElements() {
		return elements;
	}

	/**
	 * Unlike setList, this neither resets index nor lays the rows out again.
	 */
	public void setElements(ArrayList<GuiListElement> elements) {
		this.elements = elements;
	}

	/**
	 * Empty hook called on a successful click; subclasses can play a sound here.
	 */
	protected void playClickSound(SoundManager soundHandler){}

	public int getSelected() {
		return selected;
	}

	@Override
	public List<? extends GuiEventListener> m_6702_() {
		return null;
	}

}
