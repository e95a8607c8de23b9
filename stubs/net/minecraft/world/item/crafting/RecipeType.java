// Stand-in for Minecraft's RecipeType (not the real class).
package net.minecraft.world.item.crafting;

public record RecipeType<T extends Recipe<?>>(String id) {
	public static final RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>("smelting");
}
