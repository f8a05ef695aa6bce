/*
 * Classifies item stacks by substrings of the string returned by m_5524_ on the stack's item, and
 * maps each matched flavour to a matching waffle item with the same count. Every check first
 * requires m_41619_ to be false. getWaffleForIce depends on these predicates and on the registered
 * items in ItemInit.
 */
package com.weltano.jcslabs.util;

import com.weltano.jcslabs.init.ItemInit;

import net.minecraft.world.item.ItemStack;

public class IceUtil {

	public static boolean isItemIce(ItemStack stack) {
		// The stack counts as ice when any flavour check or the plain check matches.
		return !stack.m_41619_() && (isChocolate(stack) || isCaramel(stack) || isCherry(stack) || isMintChocolateChip(stack) || isMocha(stack) || isNeopolitan(stack) || isNutTopped(stack) || isVanilla(stack) || isIceCream(stack));
	}
	
	public static boolean isItemBananasplit(ItemStack stack) {
		return !stack.m_41619_() && stack.m_41720_().m_5524_().contains(".bananasplititem");
	}
	
	public static boolean isChocolate(ItemStack stack) {
		return !stack.m_41619_() && stack.m_41720_().m_5524_().contains(".chocolateicecreamitem");
	}
	public static boolean isCaramel(ItemStack stack) {
		return !stack.m_41619_() && stack.m_41720_().m_5524_().contains(".caramelicecreamitem");
	}
	public static boolean isCherry(ItemStack stack) {
		return !stack.m_41619_() && stack.m_41720_().m_5524_().contains(".cherryicecreamitem");
	}
	public static boolean isMintChocolateChip(ItemStack stack) {
		return !stack.m_41619_() && stack.m_41720_().m_5524_().contains(".mintchocolatechipicecreamitem");
	}
	public static boolean isMocha(ItemStack stack) {
		return !stack.m_41619_() && stack.m_41720_().m_5524_().contains(".mochaicecreamitem");
	}
	public static boolean isNeopolitan(ItemStack stack) {
		// The string checked here is spelled "neapolitan", unlike the method name.
		return !stack.m_41619_() && stack.m_41720_().m_5524_().contains(".neapolitanicecreamitem");
	}
	public static boolean isNutTopped(ItemStack stack) {
		return !stack.m_41619_() && stack.m_41720_().m_5524_().contains(".nuttoppedicecreamitem");
	}
	public static boolean isVanilla(ItemStack stack) {
		return !stack.m_41619_() && stack.m_41720_().m_5524_().contains(".vanillaicecreamitem");
	}
	public static boolean isIceCream(ItemStack stack) {
		// Needs the dot right before "icecreamitem", so a flavoured string such as
		// ".vanillaicecreamitem" does not match here.
		return !stack.m_41619_() && stack.m_41720_().m_5524_().contains(".icecreamitem");
	}
	
	/**
	 * Checks run in the order below and the first match wins; the result copies the count from
	 * m_41613_ on the input.
	 */
	public static ItemStack getWaffleForIce(ItemStack ice) {
		if(isChocolate(ice)) {
			return new ItemStack(ItemInit.ICE_WAFFLE_CHOCOLATE.get(), ice.m_41613_());
		}
		if(isCaramel(ice)) {
			return new ItemStack(ItemInit.ICE_WAFFLE_CARAMEL.get(), ice.m_41613_());
		}
		if(isCherry(ice)) {
			return new ItemStack(ItemInit.ICE_WAFFLE_CHERRY.get(), ice.m_41613_());
		}
		if(isMintChocolateChip(ice)) {
			return new ItemStack(ItemInit.ICE_WAFFLE_MINT_CHOCOLATE_CHIP.get(), ice.m_41613_());
		}
		if(isMocha(ice)) {
			return new ItemStack(ItemInit.ICE_WAFFLE_MOCHA.get(), ice.m_41613_());
		}
		if(isNeopolitan(ice)) {
			return new ItemStack(ItemInit.ICE_WAFFLE_NEOPOLITAN.get(), ice.m_41613_());
		}
		if(isNutTopped(ice)) {
			return new ItemStack(ItemInit.ICE_WAFFLE_NUT_TOPPED.get(), ice.m_41613_());
		}
		if(isVanilla(ice)) {
			return new ItemStack(ItemInit.ICE_WAFFLE_VANILLA.get(), ice.m_41613_());
		}
		if(isIceCream(ice)) {
			return new ItemStack(ItemInit.ICE_WAFFLE_ICE_CREAM.get(), ice.m_41613_());
		}
		// Returned when no flavour matches, including when m_41619_ is true for the input.
		return new ItemStack(ItemInit.ICE_WAFFLE.get(), ice.m_41613_());
	}

}
