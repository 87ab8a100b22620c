/*
 * Builds fixed game tables as string and integer array literals and hands each one to a SkillTable
 * setter. loadAll is the only public entry point, and it runs three private builders in a fixed
 * order. The first passes 24 skill rows and a six-per-row grouping of their indices. The second
 * passes 27 rows to setEnemySkills, and the third passes fifteen integer triples to setItemGroups.
 * The class keeps no fields, so all resulting state lives wherever those setters store it, and
 * every StringPool.get(n) lookup happens at the moment loadAll runs.
 */
package unnamed;

/**
 * Final class with no fields, whose only work is building array literals and passing them on.
 */
public final class GameDataLoader {
	
	/**
	 * Passes the 24 rows (positions 0 to 23) to setSkills, then passes a 4 by 6 int array to
	 * setSkillGroups. Each group array starts where the last ended, so the integers cover 0 to 23
	 * exactly once and in order, matching every row position of the skills array. Adding a skill
	 * row means extending a group, or it sits outside every group.
	 */
	private static void initSkillData() {
		// A row's length follows its first entry. StringPool.get(1) rows hold nine fields, including a
		// five-part slash string and three trailing fields. StringPool.get(2) and StringPool.get(4) rows hold
		// six fields and a three-part string, e.g. "/1/180/30/1/80/" against "/3/120/50/".
		SkillTable.setSkills(new String[][] {
		/*0*/	{ StringPool.get(2), "Ảnh Sát", "/3/120/50/", "20", "10", "1"},
		/*1*/	{ StringPool.get(1), "Đoạt Hồn", "/1/180/30/1/80/", "20", "5", "20", 
					StringPool.get(102), "3", "4"},
		/*2*/	{ StringPool.get(2), "Nhất kích", "/2/230/120/", "20", "30", "13"},
		/*3*/	{ StringPool.get(1), "Bôn Lôi", "/2/250/30/2/160/", "20", "5", "40", 
					StringPool.get(103), "1", "3"},
		/*4*/	{ StringPool.get(2), "Tâm hoả", "/3/300/200/", "20", "50", "14"},
		/*5*/	{ StringPool.get(1), "Thiên Quyết", "/3/350/30/3/250/", "20", "5", "60", 
					StringPool.get(101), "4", "8"},
		/*6*/	{ StringPool.get(4), "Trị thương", "/1/200/50/", "100", "30", "0"},
		/*7*/	{ StringPool.get(2), "Cuồng Phong Loạn Vũ", "/2/120/80/", "20", "20", "5"},
		/*8*/	{ StringPool.get(1), "Linh Xà Xuất Tín", "/2/180/30/2/120/", "20", "5", "30", 
					StringPool.get(102), "5", "11"},
		/*9*/	{ StringPool.get(4), "Dưỡng tâm", "/3/800/160/", "300", "60", "0"},
		/*10*/	{ StringPool.get(2), "Liễu sát", "/3/300/200/", "20", "50", "7"},
		/*11*/	{ StringPool.get(1), "Tử Diễm Phệ Hồn", "/3/250/30/2/250/", "20", "5", "60", 
					StringPool.get(101), "0", "10"},
		/*12*/	{ StringPool.get(2), "Phong đao", "/3/130/50/", "20", "10", "9"},
		/*13*/	{ StringPool.get(2), "Thiên Lôi Trảm", "/2/200/80/", "20", "20", "10"},
		/*14*/	{ StringPool.get(1), "Xích Viêm Trảm", "/1/230/30/2/120/", "20", "5", "30", 
					StringPool.get(101), "2", "13"},
		/*15*/	{ StringPool.get(1), "Hồn Liệt", "/2/280/30/3/160/", "20", "5", "40",
					StringPool.get(103), "1", "8"},
		/*16*/	{ StringPool.get(2), "Hoành Tảo Bát Phương", "/3/300/200/", "20", "50", "2"},
		/*17*/	{ StringPool.get(1), "Diệt Hồn Pháp Chú", "/3/350/30/3/250/", "20", "5", "60", 
					StringPool.get(102), "5", "5"},
		/*18*/	{ StringPool.get(1), "Lôi Kích", "/1/170/30/1/50/", "20", "5", "10", 
					StringPool.get(101), "0", "3"},
		/*19*/	{ StringPool.get(2), "Độc Đàm Pháp Chú", "/2/140/80/", "20", "20", "12"},
		/*20*/	{ StringPool.get(2), "Lôi Minh Quyết", "/3/190/120/", "20", "30", "4"},
		/*21*/	{ StringPool.get(1), "Dục Hoả Tâm Liên", "/2/240/30/2/160/", "20", "5", "40",
					StringPool.get(102), "5", "6"},
		/*22*/	{ StringPool.get(2), "Bạch Hồng Xuyên Nhật", "/3/280/200/", "20", "50", "11"},
		/*23*/	{ StringPool.get(1), "U Minh Nhất Kích", "/3/340/30/3/250/", "20", "5", "60", 
					StringPool.get(102), "3", "2"},
				});
		
		// skill indices, grouped in rows of six
		SkillTable.setSkillGroups(new int[][] {
			{ 0, 1, 2, 3, 4, 5 },
			{ 6, 7, 8, 9, 10, 11 },
			{ 12, 13, 14, 15, 16, 17 },
			{ 18, 19, 20, 21, 22, 23 }
		});
	}
	
	/**
	 * Passes 27 rows, positions 0 to 26, to setEnemySkills. In every row the third field is "1"
	 * and the fifth is "150". Rows 11 to 14 carry "30" as their sixth field and the later
	 * twelve-field rows carry "45". In seven-field rows the sixth field is "0" instead, as in row
	 * 0 ending "150", "0", "1".
	 */
	private static void initItemData() {
		// StringPool.get(1) item rows hold twelve fields and StringPool.get(2) rows hold seven. The five extra
		// fields begin with "30" or "45" and include a StringPool.get(10x) entry.
		SkillTable.setEnemySkills(new String[][] {
		/*0*/	{ StringPool.get(2), "Liệt Nha", "1", "1", "150", "0", "1"},
		/*1*/	{ StringPool.get(2), "Trọng Kích", "1", "2", "150", "0", "13"},
		/*2*/	{ StringPool.get(2), "Vô Tình", "1", "2", "150", "0", "3"},
		/*3*/	{ StringPool.get(2), "Đoạt Mệnh", "1", "3", "150", "0", "6"},
		/*4*/	{ StringPool.get(2), "Bá Chùy", "1", "2", "150", "0", "10"},
		/*5*/	{ StringPool.get(2), "Tước Cốt", "1", "1", "150", "0", "1"},
		/*6*/	{ StringPool.get(2), "Lôi Hống", "1", "3", "150", "0", "3"},
		/*7*/	{ StringPool.get(2), "Ảnh Phong", "1", "2", "150", "0", "5"},
		/*8*/	{ StringPool.get(2), "Phá Thiên", "1", "3", "150", "0", "11"},
		/*9*/	{ StringPool.get(2), "Thiên Lôi Truy Phạt", "1", "2", "150", "0", "4"},
		/*10*/	{ StringPool.get(2), "Liệt Đao", "1", "1", "150", "0", "13"},
		/*11*/	{ StringPool.get(1), "Phá Thương", "1", "3", "150", "30", "0", "0",
					StringPool.get(102), "3", "3", "12"},
		/*12*/	{ StringPool.get(1), "Tuyệt Tình", "1", "2", "150", "30", "0", "0",
					StringPool.get(103), "2", "1", "10"},
		/*13*/	{ StringPool.get(1), "Chấn Thiên", "1", "2", "150", "30", "0", "0",
					StringPool.get(101), "2", "4", "13"},
		/*14*/	{ StringPool.get(1), "Tâm Viêm", "1", "3", "150", "30", "0", "0",
					StringPool.get(102), "3", "5", "14"},
		/*15*/	{ StringPool.get(2), "Lôi Trảm", "1", "2", "150", "0", "10"},
		/*16*/	{ StringPool.get(1), "Xích Diễm", "1", "2", "150", "45", "0", "0",
					StringPool.get(101), "2", "2", "13"},
		/*17*/	{ StringPool.get(1), "Hồn Phi Phách Tán", "1", "3", "150", "45", "0", "0",
					StringPool.get(102), "3", "5", "5"},
		/*18*/	{ StringPool.get(1), "Truy Hồn", "1", "3", "150", "45", "0", "0",
					StringPool.get(101), "3", "2", "14"},
		/*19*/	{ StringPool.get(2), "U Minh Kiếm", "1", "3", "150", "0", "6"},
		/*20*/	{ StringPool.get(1), "Nhất Kiếm Vô Tình", "1", "2", "150", "45", "0", "0",
					StringPool.get(101), "3", "4", "14"},
		/*21*/	{ StringPool.get(2), "Câu Hồn Đoạt Phách", "1", "3", "150", "0", "3"},
		/*22*/	{ StringPool.get(1), "Diệt Thế", "1", "2", "150", "45", "0", "0",
					StringPool.get(101), "3", "0", "13"},
		/*23*/	{ StringPool.get(2), "Hổ Gầm", "1", "3", "150", "0", "10"},
		/*24*/	{ StringPool.get(1), "Nguyệt Trảm", "1", "3", "150", "45", "0", "0",
					StringPool.get(103), "2", "1", "14"},
		/*25*/	{ StringPool.get(1), "Linh Trảm", "1", "3", "150", "45", "0", "0",
					StringPool.get(101), "3", "4", "6"},
		/*26*/	{ StringPool.get(2), "Tất Sát", "1", "2", "150", "0", "14"},
		});
			
	}
	
	/**
	 * Passes fifteen three-int rows to setItemGroups.
	 */
	private static void initMapData() {
		// In each row the first value equals the row's position, from 0 to 14. The second value is
		// -1, or -2 in rows 1, 8, 10 and 12. The third ranges from 4 to 8, for example {12, -2,
		// 8}.
		SkillTable.setItemGroups(new int[][] {
				{ 0, -1, 5 },
				{ 1, -2, 4 },
				{ 2, -1, 5 },
				{ 3, -1, 5 },
				{ 4, -1, 5 },
				{ 5, -1, 5 },
				{ 6, -1, 4 },
				{ 7, -1, 6 },
				{ 8, -2, 7 },
				{ 9, -1, 6 },
				{ 10, -2, 6 },
				{ 11, -1, 4 },
				{ 12, -2, 8 },
				{ 13, -1, 4 },
				{ 14, -1, 5 }
			});
	}
	
	/**
	 * Instance method, though it calls only static builders, so any GameDataLoader instance works
	 * the same. Each call builds new arrays and passes them to the setters again.
	 */
	public final void loadAll() {
		// The three calls read nothing the others set; each builds its own literal arrays from
		// scratch.
		GameDataLoader.initSkillData();
		GameDataLoader.initItemData();
		GameDataLoader.initMapData();
	}
	
}
