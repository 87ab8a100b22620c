/*
 * Builds a menu's entry list from its numeric type id and the current game progress, and turns
 * caller-supplied base numbers into level-scaled stats. loadItems picks between two sets of
 * tables: the start table when the context's firstStage flag is set, otherwise the seven tier
 * tables. Each table is a switch on typeId, and each matching case makes a single addEntry call.
 * Because no id appears in more than one tier table, each call to loadItems adds at most one
 * entry. openMenu hands this catalog to a new ItemMenu and shows it.
 */
package unnamed;

public final class ItemCatalog extends BaseMenu
{
	public ItemCatalog(GameContext2 context, int typeId, int x, int y)
	{
		super(context, typeId, x, y);
	}

	private void addTierOneItems()
	{
		// The tier tables use case ids 21 to 43, and none repeats across tables, so only one of
		// the tier methods can match a given typeId. Across all tier entries, the third addEntry
		// argument takes each value from 1 to 22 exactly once.
		switch (typeId)
		{
			case 21:
				addEntry("2", "C\u01b0\u1edbp A", 3, null, true);
				break;
			case 22:
				addEntry("1", "C\u01b0\u1edbp B", 1, new int[] {1}, true);
				break;
			case 23:
				// new int[1] is a one-element array whose only value is 0. The same form recurs
				// for ids 30 and 5.
				addEntry("5", "M\u00e3nh H\u1ed5", 2, new int[1], true);
				break;
		}
	}

	private void addTierTwoItems()
	{

		switch (typeId)
		{
			case 24:
				addEntry("1", "L\u01b0u manh", 4, new int[] {1}, true);
				break;
			case 25:
				addEntry("8", "Down kh\u00e1ch", 5, new int[] {3, 1}, true);
				break;
			case 26:
				addEntry("16", "Ki\u1ebfm kh\u00e1ch", 6, new int[] {3, 2}, true);
				break;
			case 27:
				addEntry("14", "Ph\u1ee7 v\u1ec7", 7, new int[] {4}, true);
				break;
		}
	}

	private void addTierThreeItems()
	{
		switch (typeId)
		{
			case 28:
				addEntry("16", "Kh\u00e1ch khanh", 9, new int[] {3, 2}, true);
				break;
			case 29:
				addEntry("14", "Th\u1ee7 l\u0129nh Thi\u1ebft Nh\u1ea1n", 10, new int[] {4}, true);
				break;
			case 30:
				addEntry("5", "M\u00e3nh h\u1ed5 d\u01b0\u1ee1ng s\u00e1t", 8, new int[1], true);
				break;
		}
	}

	private void addTierFourItems()
	{

		switch (typeId)
		{
			case 31:
				addEntry("2", "M\u1eadt th\u00e1m Thi\u1ebft Nh\u1ea1n", 12, new int[] {5}, true);
				break;
			case 32:
				addEntry("11", "\u00c1c khuy\u1ec3n \u0111o\u1ea1n v\u0129", 11, new int[] {6, 0}, true);
				break;
			case 33:
				addEntry("13", "Th\u01b0\u01a1ng v\u1ec7 th\u1ee7 s\u01a1n", 13, new int[] {7, 8}, true);
				break;
		}
	}

	private void addTierFiveItems()
	{

		switch (typeId)
		{
			case 34:
				addEntry("11", "Cu\u1ed3ng khuy\u1ec3n", 14, new int[] {6, 0}, true);
				break;
			case 35:
				addEntry("13", "Cai ng\u1ee5c t\u00e0n b\u1ea1o", 15, new int[] {7, 8}, true);
				break;
			case 36:
				addEntry("8", "Canh ng\u1ee5c", 16, new int[] {9, 10}, true);
				break;
		}
	}

	private void addTierSixItems()
	{

		switch (typeId)
		{
			case 37:
				addEntry("2", "m\u1eadt v\u1ec7 M\u1ed9 Ki\u1ebfm", 17, new int[] {11}, true);
				break;
			case 38:
				addEntry("5", "H\u1ed1ng Thi\u00ean H\u1ed5", 18, new int[] {6}, true);
				break;
			case 39:
				addEntry("12", "\u0110ao kh\u00e1ch tuy\u1ec7t t\u00ecnh", 19, new int[] {10, 12}, true);
				break;
		}
	}

	private void addTierSevenItems()
	{

		switch (typeId)
		{
			case 40:
				addEntry("14", "C\u01b0\u1eddng \u0111\u1ea1o B\u00e1 Nguy\u00ean", 21, new int[] {4, 13}, true);
				break;
			case 41:
				addEntry("11", "\u00c1c khuy\u1ec3n th\u00f4n h\u1ed3n", 20, new int[] {6, 0}, true);
				break;

			case 43:
				addEntry("12", "Ng\u1ee5c Ch\u1ee7", 22, new int[] {10, 14}, true);
				break;
		}
	}

	private void addStartItems()
	{

		switch (typeId)
		{
			case 1:
				addEntry("1", "C\u00f4n \u0111\u1ed3", 0, new int[] {1}, true);
				break;
			case 2:
				addEntry("2", "Ninja A", 0, new int[] {3}, true);
				break;
			case 3:
				addEntry("2", "Ninja B", 0, new int[] {1}, true);
				break;
			case 4:
				// For typeId 4 the array grows with progress: {15} at 14, {15, 16} at 92 and {15,
				// 16, 17} at 130. Any other progress value adds no entry for this id.
				if (GameState.progress == 14)
				{
					addEntry("4", "B\u00e1ch L\u00fd Tr\u00edch Tinh", 0, new int[] {15}, true);
				}
				else if (GameState.progress == 92)
				{
					addEntry("4", "B\u00e1ch L\u00fd Tr\u00edch Tinh", 0, new int[] {15, 16}, true);
				}
				else if (GameState.progress == 130)
				{
					addEntry("4", "B\u00e1ch L\u00fd Tr\u00edch Tinh", 0, new int[] {15, 16, 17}, true);
				}
				break;
			case 5:
				addEntry("5", "M\u00e3nh H\u1ed5", 0, new int[1], true);
				break;
			case 6:
				addEntry("2", "H\u1eafc Y Nh\u00e2n", 0, new int[] {5, 3}, true);
				break;
			case 8:
				addEntry("8", "B\u1ed9 \u0110\u1ea7u", 0, new int[] {9, 3}, true);
				break;
			case 9:
				addEntry("8", "B\u1ed9 \u0110\u1ea7u", 0, new int[] {9, 3, 11}, true);
				break;
			case 10:
				addEntry("14", "ti\u00eau s\u01b0", 0, new int[] {4, 14}, true);
				break;
			case 11:
				addEntry("11", "\u00c1c Khuy\u1ec3n \u0110\u1ecba Ng\u1ee5c", 0, new int[] {6, 0}, true);
				break;
			case 12:
				// At progress 90, ids 12 and 13 get their arrays without the last element. For
				// example, id 12 gets {10} instead of {10, 12}.
				if (GameState.progress == 90)
				{
					addEntry("12", "\u0110\u1ea1i H\u1ed5", 0, new int[] {10}, true);
				}
				else
				{
					addEntry("12", "\u0110\u1ea1i H\u1ed5", 0, new int[] {10, 12}, true);
				}
				break;
			case 13:
				if (GameState.progress == 90)
				{
					addEntry("13", "Nh\u1ecb H\u1ed5", 0, new int[] {7, 8}, true);
				}
				else
				{
					addEntry("13", "Nh\u1ecb H\u1ed5", 0, new int[] {7, 8, 18}, true);
				}
				break;
			case 14:
				addEntry("14", "Th\u1ee7 L\u0129nh Th\u1ee7 S\u01a1n", 0, new int[] {4, 13}, true);
				break;
			case 15:
				addEntry("1", "\u0110\u1ec7 t\u1eed Thi\u1ebft Nh\u1ea1n", 0, new int[] {3}, true);
				break;
			case 16:
				addEntry("16", "D\u01b0\u01a1ng Ti\u00eau", 0, new int[] {19, 20}, true);
				break;
			case 17:
				addEntry("8", "\u0110\u1ec7 t\u1eed B\u1ea1ch Li\u1ec5u H\u1ed3", 0, new int[] {10}, true);
				break;
			case 18:
				addEntry("18", "Qu\u1ef7 L\u00f4 Linh", 0, new int[] {21, 22}, true);
				break;
			case 19:
				addEntry("19", "H\u00e0 Tranh", 0, new int[] {23, 24, 22}, true);
				break;
			case 20:
				addEntry("20", "B\u00e1ch L\u00fd Tr\u00edch Tinh", 0, new int[] {15, 16, 25}, true);
				break;
			case 90:
				addEntry("2", "\u0110\u1ed9c C\u00f4 C\u1ea7u B\u1ea1i", 0, new int[] {26}, true);
				break;
		}
	}

	@Override
	public final void loadItems()
	{

		// In the first stage only the start table is consulted. Tier ids such as 21 to 43
		// therefore add nothing there, and start ids such as 1 to 20 and 90 add nothing in later
		// stages.
		if (context.firstStage)
		{
			addStartItems();
		}
		else
		{
			addTierOneItems();
			addTierTwoItems();
			addTierThreeItems();
			addTierFourItems();
			addTierFiveItems();
			// The tier seven table runs before tier six. Since their ids are disjoint, this order
			// never changes which entry gets added.
			addTierSevenItems();
			addTierSixItems();
		}
	}

	/**
	 * The first two inputs grow by one fifth of themselves per level, using integer division. The
	 * third grows by 2 per level. The fourth and fifth are copied unchanged, and the last three
	 * are optional.
	 */
	public final void setStats(int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8)
	{
		// Example: level 3 and n = 12 give 3 * (12 / 5) + 12 = 3 * 2 + 12 = 18. Any n below 5
		// yields n at every level, because n / 5 is 0.
		attack = level * (n / 5) + n;
		defense = level * (n2 / 5) + n2;
		// Example: level 4 and n3 = 30 give 4 * 2 + 30 = 38.
		health = level * 2 + n3;
		speed = n4;
		accuracy = n5;
		// -1 keeps the current value
		if (n6 != -1)
		{
			evasion = n6;
		}
		if (n7 != -1)
		{
			critical = n7;
		}
		if (n8 != -1)
		{
			reward = n8;
		}
	}

	@Override
	public final void openMenu()
	{
		// A new ItemMenu wraps this catalog on every call.
		new ItemMenu(this).show();
	}
}
