// Stand-in for JEI's IDrawableStatic: a drawable that does not change.
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {}
