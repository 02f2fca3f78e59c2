/*
 * Puts an item in the desktop tray from command-line arguments. The first argument is the id and
 * the second is the icon name. Each later argument becomes a menu entry that prints its label when
 * clicked. A 16x16 icon is read from standard input.
 */
import java.util.ArrayList;
import java.util.List;

import org.freedesktop.IStatusNotifierItem;
import org.freedesktop.PixmapReader;
import org.freedesktop.StatusNotifierItem;

/**
 * Arguments: ID ICON-NAME LABEL...; standard input: a 16x16 ARGB icon.
 */
public class TrayExample
{
	public static void main(String[] args) throws Exception
	{
		List<StatusNotifierItem.MenuItem> menu = new ArrayList<StatusNotifierItem.MenuItem>();
		for (int i = 2; i < args.length; i++)
		{
			String label = args[i];
			// Each loop pass has its own label variable, so each entry prints its own text.
			menu.add(new StatusNotifierItem.MenuItem(label, () -> System.out.println("clicked " + label)));
		}
		
		StatusNotifierItem item = new StatusNotifierItem(args[0], args[1], IStatusNotifierItem.Category.ApplicationStatus,
			List.of(PixmapReader.readPixmap(16, 16, System.in)), menu);
		item.addActivateListener((x, y) -> System.out.println("activated at " + x + "," + y));
	}
}
