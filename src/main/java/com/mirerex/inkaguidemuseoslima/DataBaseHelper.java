/*
 * Creates, fills and reads an SQLite database of regions, provinces, districts, place types,
 * places and place details, using the platform's SQLiteOpenHelper. The constructor fixes the file
 * name and works out the folder the platform keeps that file in. createDataBase probes the file
 * with a read-only open. If that open fails, it asks the helper for a writable handle, which makes
 * the helper run onCreate to build six tables from fixed rows. openDataBase and close manage a
 * second, directly opened read-write handle held in myDataBase, apart from the handle the helper
 * caches itself. Each label method opens the helper's readable handle, copies one text column of a
 * whole table into a list in that column's order, and closes the handle again.
 */
package com.mirerex.inkaguidemuseoslima;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One helper object can serve both the existence check and the label queries. getReadableDatabase
 * and getWritableDatabase are inherited, and the helper caches the handle they return until
 * close() is called. Many instances may exist, but they share the static DB_PATH and DB_NAME, so
 * the last constructor to run decides the folder that every instance probes and opens.
 */
public class DataBaseHelper extends SQLiteOpenHelper{

	//The Android's default system path of your application database.
	private static String DB_PATH = "/data/data/com.mirerex.inkaguidemuseoslima/databases/";
 
	/**
	 * The file name passed to the helper and appended to DB_PATH. Both uses must see the same
	 * value, or checkDataBase and openDataBase would look at a different file from the one the
	 * helper creates and fills.
	 */
	private static String DB_NAME = "inkaguide_sqlite";
 
	/**
	 * Handle set only by openDataBase and released by close(). It is a separate connection from
	 * the one the helper caches, so closing one does not close the other. It stays null until
	 * openDataBase succeeds.
	 */
	private SQLiteDatabase myDataBase;
 
	/**
	 * The context given to the constructor, kept for the whole life of the helper.
	 */
	private final Context myContext;
	/**
	 * Version passed to the helper. When the file is created, the helper records it. A later open
	 * with a higher number would route through onUpgrade instead of onCreate.
	 */
	private static final int DATABASE_VERSION = 1;
 
	/**
	 * Constructor
	 * Takes and keeps a reference of the passed context.
	 * @param context
	 */
	public DataBaseHelper(Context context) {
 
		// Must be the first statement. It only records the name and version: no file is opened or
		// created until a get*Database call. The null factory means the platform's default cursor
		// factory is used.
		super(context, DB_NAME, null, DATABASE_VERSION);
		// Stored once and never reassigned, as the final modifier requires.
		this.myContext = context;
		// The folder where SQLiteOpenHelper creates the file, which differs between hosts.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}	
 
  /**
     * Creates the database on the system if it does not exist yet.
     * */
    public void createDataBase() throws IOException{
 
    	// A false result covers both a missing file and one that cannot be opened read-only, since
    	// both paths end with a null handle in checkDataBase.
    	boolean dbExist = checkDataBase();
 
    	// An existing file is left as it is, so onCreate does not run again and the stored rows
    	// are not inserted twice. A file that exists but lacks the tables still counts as existing
    	// here.
    	if(dbExist){
    		//do nothing - database already exists
    	}else{
 
    		//Creates the database in the default system path; tables and data are filled in by onCreate.
        	this.getWritableDatabase();
        	// Releases the handle that getWritableDatabase cached. The overridden close() also
        	// closes myDataBase if openDataBase set it. Later label queries reopen the file
        	// through getReadableDatabase.
        	this.close();
    	}
 
    }
 
    /**
     * Check if the database already exists.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
 
    	// Starting from null lets the failure path fall through with no handle, which the return
    	// line reads as "does not exist".
    	SQLiteDatabase checkDB = null;
 
    	// Only SQLiteException is caught here. Any other runtime error from the open would reach
    	// the caller of createDataBase instead of being treated as a missing file.
    	try{
    		// Same path that openDataBase builds, so both methods check and open the same file.
    		String myPath = DB_PATH + DB_NAME;
    		// Read-only without a create flag, so a missing file throws instead of creating an
    		// empty one. An empty file would then pass this check on every later call, and the
    		// tables would never be created.
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
 
    	}catch(SQLiteException e){
 
    		//database does't exist yet.
 
    	}
 
    	// Null here means the open threw and was caught above.
    	if(checkDB != null){
 
    		// The handle is closed at once because only the fact that the open succeeded matters.
    		// Keeping it would leave a second connection open alongside the helper's.
    		checkDB.close();
 
    	}
 
    	// Yields true only when the read-only open returned a handle. For example, on a first run
    	// the open throws, checkDB stays null, and the result is false.
    	return checkDB != null ? true : false;
    }

 
    /**
     * Precondition: the file must already exist, for example after createDataBase. The open has no
     * create flag, so a missing file raises the platform's SQLiteException, which is a subclass of
     * the SQLException declared here. Nothing is caught, so the caller receives it.
     */
    public void openDataBase() throws SQLException{
 
    	//Open the database
        String myPath = DB_PATH + DB_NAME;
    	// Each call stores a new handle in myDataBase. Only the handle held there when close()
    	// runs is closed by it.
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
 
    }
 
    /**
     * Kept synchronized like the helper's own close, so a close cannot interleave with a
     * get*Database call made on the same object.
     */
    @Override
	public synchronized void close() {
    	    // Guards the case where openDataBase was never called, or failed before assigning the
    	    // field.
    	    if(myDataBase != null)
    		    myDataBase.close();
    	    // Closes the helper's cached handle, if any. Both steps are needed because the two
    	    // handles are independent connections.
    	    super.close();
	}
    
    /**
     * The helper calls this only when it opens a file that has no recorded version, which in this
     * code happens through createDataBase's getWritableDatabase. It receives the new handle and
     * runs inside the transaction the helper opens around it, so a statement that throws leaves
     * the file without its version and onCreate runs again next time. The pairs below must keep
     * their order: each table is created before the insert that fills it.
     */
    @Override
	public void onCreate(SQLiteDatabase db) {
		// Region names keyed by _id. Other tables refer to a region only through this number.
		String create = "create table inkaguide_regiones(_id integer primary key autoincrement, " +
				"regionName text not null);";
		
		// execSQL runs exactly one statement, so each string in this method holds a single CREATE
		// or INSERT.
		db.execSQL(create);
		// One multi-row VALUES statement with explicit ids 1 to 26. The numbers are fixed rather
		// than generated because the province, district and place rows below hard-code them; 15
		// and 7 are the two that are used there.
		String insert = "INSERT INTO inkaguide_regiones (_id, regionName) VALUES (1, 'Amazonas'), (2, 'Ancash'), "+
				"(3, 'Arequipa'), (4, 'Apurímac'), (5, 'Ayacucho'), (6, 'Cajamarca'), (7, 'Callao'), (8, 'Cusco'), "+
				"(9, 'Huancavelica'), (10, 'Huánuco'), (11, 'Ica'), (12, 'Junín'), (13, 'La Libertad'), (14, 'Lambayeque'), "+
				"(15, 'Lima Metropolitana'), (16, 'Lima'), (17, 'Loreto'), (18, 'Madre de Dios'), (19, 'Moquegua'), "+
				"(20, 'Pasco'), (21, 'Piura'), (22, 'San Martín'), (23, 'Puno'), (24, 'Tacna'), (25, 'Tumbes'), (26, 'Ucayali'); ";
				
		// Inserts the 26 region rows. A failure here aborts the remaining steps of onCreate.
		db.execSQL(insert);
		
		// No foreign key is declared. regionID holds a region _id, and provID numbers the province
		// within its region, so a province is identified by the pair (regionID, provID), not by
		// _id.
		create = "create table inkaguide_provincias(_id integer primary key autoincrement, " +
				"regionID integer not null, provID integer not null, provName text not null);";
		
		// Creates the province table; it must exist before the insert below.
		db.execSQL(create);
		// Two rows, both with provID 1, in regions 15 and 7. This shows that provID repeats across
		// regions and needs regionID alongside it.
		insert = "INSERT INTO inkaguide_provincias (_id, regionID, provID, provName) VALUES (1, 15, 1, 'Lima Metropolitana'),"+
				"(2, 7, 1, 'Callao'); ";
				
		// Inserts the two province rows.
		db.execSQL(insert);
		
		// A district is identified by the triple (regionID, provID, distID), and distID restarts
		// at 1 in each province. The _id column is only a row key; nothing else in this file
		// points at it.
		create = "create table inkaguide_distritos(_id integer primary key autoincrement, " +
				"regionID integer not null, provID integer not null, distID integer not null, distName text not null);";
		
		// Creates the district table.
		db.execSQL(create);
		
		// _id values run from 3 to 51, giving 49 rows. Region 15, province 1 has distID 1 to 43,
		// and region 7, province 1 has distID 1 to 6. For example, row (20, 15, 1, 18, …) is
		// district 18 of province 1 of region 15.
		insert = "INSERT INTO inkaguide_distritos (_id, regionID, provID, distID, distName) VALUES (3, 15, 1, 1, 'Cercado de Lima'), (4, 15, 1, 2, 'Ancón'), (5, 15, 1, 3, 'Ate'), "+
				"(6, 15, 1, 4, 'Barranco'), (7, 15, 1, 5, 'Breña'), (8, 15, 1, 6, 'Carabayllo'), (9, 15, 1, 7, 'Comas'), (10, 15, 1, 8, 'Chaclacayo'), (11, 15, 1, 9, 'Chorrillos') , "+
				"(12, 15, 1, 10, 'El Agustino'), (13, 15, 1, 11, 'Jesús María'), (14, 15, 1, 12, 'La Molina'), (15, 15, 1, 13, 'La Victoria'), (16, 15, 1, 14, 'Lince') , "+
				"(17, 15, 1, 15, 'Lurigancho-Chosica'), (18, 15, 1, 16, 'Lurín'), (19, 15, 1, 17, 'Magdalena del Mar'), (20, 15, 1, 18, 'Miraflores'), (21, 15, 1, 19, 'Pachacamac') , "+
				"(22, 15, 1, 20, 'Pucusana'), (23, 15, 1, 21, 'Pueblo Libre'), (24, 15, 1, 22, 'Puente Piedra'), (25, 15, 1, 23, 'Punta Negra'), (26, 15, 1, 24, 'Punta Hermosa') , "+
				"(27, 15, 1, 25, 'Rímac'), (28, 15, 1, 26, 'San Bartolo'), (29, 15, 1, 27, 'San Isidro'), (30, 15, 1, 28, 'Independencia'), (31, 15, 1, 29, 'San Juan de Miraflores') , "+
				"(32, 15, 1, 30, 'San Luis'), (33, 15, 1, 31, 'San Martín de Porres'), (34, 15, 1, 32, 'San Miguel'), (35, 15, 1, 33, 'Santiago de Surco'), (36, 15, 1, 34, 'Surquillo') , "+
				"(37, 15, 1, 35, 'Villa María del Triunfo'), (38, 15, 1, 36, 'San Juan de Lurigancho'), (39, 15, 1, 37, 'Santa María del Mar'), (40, 15, 1, 38, 'Santa Rosa') , "+
				"(41, 15, 1, 39, 'Los Olivos'), (42, 15, 1, 40, 'Cieneguilla'), (43, 15, 1, 41, 'San Borja'), (44, 15, 1, 42, 'Villa el Salvador'), (45, 15, 1, 43, 'Santa Anita') , "+
				"(46, 7, 1, 1, 'Callao'), (47, 7, 1, 2, 'Bellavista'), (48, 7, 1, 3, 'Carmen de la Legua Reynoso'), (49, 7, 1, 4, 'La Perla'), (50, 7, 1, 5, 'La Punta') , "+
				"(51, 7, 1, 6, 'Ventanilla'); ";		
		
		// Inserts the 49 district rows.
		db.execSQL(insert);

		// placeTypeID is a one-letter text code. Places refer to a type through this code, not
		// through _id, so the code is the value that must stay stable.
		create = "create table inkaguide_placetypes(_id integer primary key autoincrement, placeTypeID text not null, " +
				"placeTypeName text not null);";
		
		// Creates the place-type table.
		db.execSQL(create);
		// Three rows with codes 'P', 'M' and 'I'. Every place inserted below uses 'M', which
		// matches row 2.
		insert = "INSERT INTO inkaguide_placetypes (_id, placeTypeID, placeTypeName) VALUES(1, 'P', 'POI'),"+
				"(2, 'M', 'Museo'),(3, 'I', 'Iglesia');";
				
		// Inserts the three type rows.
		db.execSQL(insert);
		
		// regionID and provID may be NULL, but distID, the coordinates and placeAlt may not.
		// Columns declared real take the decimal values given below.
		create = "create table inkaguide_places(_id integer primary key autoincrement, placeName text not null, " +
				"placeTypeID text not null, placeCat text, regionID integer, provID integer, distID integer not null, " +
				"placeLat real not null, placeLng real not null, placeAlt real not null);";
		// Creates the place table.
		db.execSQL(create);
		// SQLite accepts these backtick-quoted names as identifiers. The 38 rows have explicit,
		// non-contiguous ids: 1, 5, 6, 8, 9, 10, 20, 22, 76, 98, 100, 105, 107 and 124 to 148.
		// Each uses region 15 and province 1 with distID 1 or 25. For example, place 128 has
		// distID 25, which matches district row (27, 15, 1, 25, …).
		insert = "INSERT INTO `inkaguide_places` (`_id`, `placeName`, `placeTypeID`, `placeCat`, `regionID`, `provID`, `distID`, `placeLat`, `placeLng`, `placeAlt`) VALUES " +
				"(1, 'MALI - Museo de Arte de Lima', 'M', 'T', 15, 1, 1, -12.060998, -77.03689, 153), " +
				"(5, 'Museo de Arte de San Marcos (UNMSM)', 'M', 'T', 15, 1, 1, -12.054031, -77.032045, 1), " +
				"(6, 'Museo de Arte y Tradiciones Populares (IRA-PUCP)', 'M', 'A', 15, 1, 1, -12.047169, -77.033465, 1), " +
				"(8, 'Museo de Arte Religioso de la Catedral', 'M', 'R', 15, 1, 1, -12.046361, -77.030011, 1), " +
				"(9, 'Museo del Tribunal de la Santa Inquisición y del Congreso', 'M', 'H', 15, 1, 1, -12.047988, -77.026311, 1), " +
				"(10, 'Museo del Banco Central de Reserva del Perú', 'M', 'T', 15, 1, 1, -12.048276, -77.030005, 1), " +
				"(20, 'Museo de Arqueología y Antropología (UNMSM)', 'M', 'A', 15, 1, 1, -12.053931, -77.032191, 1), " +
				"(22, 'Museo de Arqueología Josefina Ramos de Cox (IRA-PUCP)', 'M', 'A', 15, 1, 1, -12.053147, -77.038014, 1), " +
				"(76, 'Museo y Catacumbas del Convento de San Francisco de Asis', 'M', 'R', 15, 1, 1, -12.045385, -77.027467, 1), " +
				"(98, 'Museo Metropolitano de Lima', 'M', 'H', 15, 1, 1, -12.0634365, -77.03654, 163), " +
				"(100, 'Museo de Arte Italiano', 'M', 'T', 15, 1, 1, -12.058443, -77.0366, 166), " +
				"(105, 'Museo Convento de Santo Santo Domingo', 'M', 'R', 15, 1, 1, -12.044347, -77.031624, 179), " +
				"(107, 'Museo de los Combatientes del Morro de Arica', 'M', 'H', 15, 1, 1, -12.044268, -77.032852, 179), " +
				"(124, 'Casa de la Gastronomía Peruana', 'M', 'H', 15, 1, 1, -12.044027, -77.0325, 212), " +
				"(125, 'Casa de la Literatura Peruana', 'M', 'H', 15, 1, 1, -12.044703, -77.028949, 1), " +
				"(126, 'Casa Museo Bodega y Cuadra', 'M', 'H', 15, 1, 1, -12.044934, -77.028592, 1), " +
				"(127, 'Casa Museo José Carlos Mariátegui', 'M', 'H', 15, 1, 1, -12.063873, -77.038929, 1), " +
				"(128, 'Museo de Sitio del Cerro San Cristóbal', 'M', 'H', 15, 1, 25, -12.034935, -77.017695, 1), " +
				"(129, 'Museo de la Compañia de Bomberos La Salvadora 10', 'M', 'H', 15, 1, 1, -12.052255, -77.035609, 1), " +
				"(130, 'Museo Electoral y de la Democracia', 'M', 'H', 15, 1, 1, -12.05252, -77.033428, 1), " +
				"(131, 'Museo Gráfico El Peruano', 'M', 'H', 15, 1, 1, -12.050857, -77.041973, 1), " +
				"(132, 'Museo de la Identificación - RENIEC', 'M', 'H', 15, 1, 1, -12.056038, -77.036767, 1), " +
				"(133, 'Museo Numismático del Perú', 'M', 'H', 15, 1, 1, -12.04926, -77.024153, 1), " +
				"(134, 'Museo Taurino Plaza de Toros Acho', 'M', 'H', 15, 1, 25, -12.041535, -77.023854, 1), " +
				"(135, 'Museo Panteón Nacional de los Próceres', 'M', 'H', 15, 1, 1, -12.054141, -77.031812, 1), " +
				"(136, 'Museo Naval (Sede Lima, Casa Grau)', 'M', 'M', 15, 1, 1, -12.047578, -77.033377, 1), " +
				"(137, 'Museo de la Policia', 'M', 'M', 15, 1, 1, -12.050351, -77.022777, 1), " +
				"(138, 'Museo Cementerio Presbitero Matias Maestro', 'M', 'R', 15, 1, 1, -12.042238, -77.006916, 1), " +
				"(139, 'Museo Palacio Arzobispal de Lima', 'M', 'R', 15, 1, 1, -12.046015, -77.029854, 1), " +
				"(140, 'Museo de los Descalzos', 'M', 'R', 15, 1, 25, -12.03398, -77.024787, 1), " +
				"(141, 'Museo de Sitio Parque de La Muralla', 'M', 'Q', 15, 1, 1, -12.044682, -77.027263, 1), " +
				"(142, 'Museo de Antropología, Arqueología e Historia (UNFV)', 'M', 'A', 15, 1, 1, -12.047479, -77.040894, 1), " +
				"(143, 'Museo Etnográfico Amazónico del Centro Cultural José Pio Aza', 'M', 'A', 15, 1, 1, -12.043229, -77.035962, 1), " +
				"(144, 'Museo Nacional Afroperuano', 'M', 'A', 15, 1, 1, -12.046764, -77.025798, 1), " +
				"(145, 'Museo Nacional de la Cultura Peruana', 'M', 'A', 15, 1, 1, -12.047872, -77.042812, 1), " +
				"(146, 'Museo de Minerales Andrés del Castillo', 'M', 'C', 15, 1, 1, -12.05219, -77.035631, 1), " +
				"(147, 'Museo de Neuropatologia (Museo del cerebro)', 'M', 'C', 15, 1, 1, -12.046172, -77.015764, 1), " +
				"(148, 'Pinacoteca Ignacio Merino', 'M', 'A', 15, 1, 1, -12.044709, -77.03149, 1); " ;

		// Inserts the place rows; this must succeed before the detail rows, which reuse the same
		// ids.
		db.execSQL(insert);

		// _id is declared integer primary key without autoincrement, and every insert gives it
		// explicitly. Each value equals a place _id, which gives a one-to-one link between a place
		// and its detail row.
		create = "create table inkaguide_placesinfo(_id integer primary key, placeAddress text, placePhone text, " +
				"placeMail text, placeWeb text, placeHours text, placeFees text, placeInfo text, placeInfoFull text);";
		// Creates the detail table.
		db.execSQL(create);
		// The \r and \n sequences are Java escapes, so the SQL text itself contains carriage
		// returns and line feeds, and the stored strings keep them as line breaks. Missing fields
		// are stored as empty strings, not NULL. Text is delimited by ASCII single quotes, so an
		// added value containing one must write it doubled, or the statement ends early and fails.
		insert = "INSERT INTO `inkaguide_placesinfo` (`_id`, `placeAddress`, `placePhone`, `placeMail`, `placeWeb`, `placeHours`, `placeFees`, `placeInfo`, `placeInfoFull`) VALUES "+

				"(1, 'Paseo Colón 125,\r\nParque de la Exposición,\r\nLima 1, Perú', '(511) 20-40000', 'informes@mali.pe', 'http://www.mali.pe/', "+
				"'Martes a domingo de 10:00 a 20:00 h.\nSábados hasta las 17:00 h.\nCerrado los lunes, día del Trabajo (1 de mayo), Jueves y Viernes Santo, Navidad (24 y 25 de diciembre) y Año Nuevo (31 de diciembre y 1 de enero).\n', " +
				"'Mínima S/ 6.00\nSugerida S/ 12.00\nEstudiantes / mayores de 65 años / niños menores de 12 años... S/ 4.00\nDomingos populares S/ 1.00\nMiembros del Programa Amigos del Museo y alumnos MALI, Deutsche Bank Art Card, Amigos do MAM – Río, Alumnos y docentes de la Universidad del Pacífico Ingreso libre\nServicio de guiado** S/ 3.00 (por persona)', " +
				"'El Museo de Arte de Lima alberga una de las colecciones más amplias y representativas del arte en el Perú, desde la época precolombina hasta nuestros días.', " +
				"'El Museo de Arte de Lima alberga una de las colecciones más amplias y representativas del arte en el Perú, desde la época precolombina hasta nuestros días. Sus tareas prioritarias son las de realizar la investigación científica sobre sus colecciones, exhibirlas de manera didáctica a sus visitantes y conservarlas para las generaciones futuras. El museo sirve a la comunidad por medio de proyectos y programas educativos que ofrecen una visión amplia sobre la creación artística local e internacional. A través de la difusión del arte y la cultura, promueve el respeto a la pluralidad y contribuye al desarrollo del país.\n\nComo depositario de una memoria colectiva, el Museo de Arte busca ser un espacio para la generación de conocimientos académicos, un lugar donde la sociedad descubre vías para la interpretación de su pasado, inspiración para la creación cultural y un terreno fértil para la difusión y promoción de una cultura viva.\n\nFuente:\nhttp://www.mali.pe/'), " +
				"(5, 'Centro Cultural de la UNMSM. \r\nParque Universitario', '(01)619-7000 ext 5214', 'museoarte.ccsm@unmsm.edu.pe', 'www.ccsm-unmsm.edu.pe/arte', " +
				"'Lunes a viernes de 10am a 1pm y de 2pm a 5pm', 'Ingreso gratuito', " +
				"'El museo cuenta con diversas áreas: el área de conservación, el área de investigación, el área de museografía, el área de educación y el área de producción.', " +
				"'El Museo de Arte de San Marcos se fundó en el año 1970 con el nombre de Museo de Arte e Historia bajo la dirección de su propulsor y fundador, el reconocido historiador de arte Francisco Stastny. Su finalidad era que dentro de la Universidad de San Marcos funcionara una institución encargada de reunir, conservar, exhibir y estudiar el patrimonio histórico y artístico de la universidad. En el año 1996 el museo cambió su denominación por la de Museo de Arte, incorporando en sus fondos importantes creaciones artísticas de diferentes épocas de la historia del arte peruano.\r\n\r\nEl museo cuenta con diversas áreas: el área de conservación, el área de investigación, el área de museografía, el área de educación y el área de producción. En acciones conjuntas se encargan de velar y poner en valor el patrimonio que custodia el museo, estudiarlo para su adecuado registro y de manera más amplia para el mejor conocimiento de la producción artística peruana, y difundirlo a través de exposiciones y conferencias. Asimismo se encargan de plantear proyectos expositivos y conferencias sobre importantes manifestaciones del arte y cultura peruanos y realizar cursos y talleres que acerquen al público a la experiencia estética de manera directa.\r\n\r\nFuente: web del museo'), " +
				"(6, 'Jirón Camaná 459\r\n', '(01)626-6616', '', 'http://ira.pucp.edu.pe/servicios-del-museo-de-arte-y-tradiciones-populares', " +
				"'Lunes a viernes de 10am a 1pm y de 2pm a 7pm', 'Adultos S/.2\r\nNiño, estudiante o jubilado S/.1', " +
				"'', ''), " +
				"(8, 'Jr. Carabaya cuadra 2 s/n\r\nPlaza Mayor de Lima', '(01)427-5980', 'catedraldelima@yahoo.es', 'www.arzobispadodelima.org', " +
				"'Martes a domingo de 9am a 5pm\r\nSábado de 10am a 1 pm', 'Adulto S/.10\r\nEscolar S/.2', " +
				"'La Basílica Catedral de Lima y Primada del Perú es la Iglesia Mayor del Perú y se encuentra en el centro histórico de Lima.', " +
				"'La catedral de Lima fue edificada en el lugar donde estuvo el adoratorio inka del puma inti y el palacio del príncipe cusqueño Sinchi Puma, descendiente directo del Inka Sinchi Roca.\r\rAl fundar Lima Francisco Pizarro destinó un solar a la iglesia (que el dedicó a la Virgen de la Asunción), haciendo que Sinchi Puma renunciara a sus bienes en papel certificado por notario, para que la ocupación del sitio elegido para la iglesia no significara usurpación de dominio.\r\rPosteriormente cuando la ciudad de Lima llegó a ser Arzobispado se consideró la construcción de una nueva catedral para que esté acorde con el ascenso en status del episcopado de Lima, así como con su crecimiento poblacional. En 1564 el Arzobispo Jerónimo de Loayza se decidió por un edificio suntuoso que rivalice con las catedrales más famosas de España\r\rCuando llegó el Virrey Martín Henríquez, en 1581, siendo Arzobispo de Lima, Toribio de Mogrovejo, dispuso que se hiciera una nueva catedral y en 1585 el arquitecto Francisco Becerra (nacido en Trujillo -España-, fallecido en Lima en 1605), que había hecho los planos de varias edificaciones en México y Quito, fue llamado desde el Cusco, donde, a la sazón, estaba trabajando, y se encargó de la construcción de la tercera catedral. Becerra hizo un nuevo plano (considerado para que sea el plano sobre el cual se base la catedral existente) que tomaba, en parte, como modelos a las catedrales de Jaén y de Sevilla.\r\rEl plano final fue diseñado inmediatamente después del terremoto de 1606, aunque otro en 1609 amenazó con destruir la edificación integra dañando las bóvedas de la parte construida. \r\rFuente: Wikipedia'), " +
				"(9, 'Jirón Junín 548, \r\nPlaza Bolívar, \r\nLima 1.', '(01)311-7777 ext 5160', 'museo@congreso.gob.pe', 'http://www.congreso.gob.pe/museo/index.html', " +
				"'De lunes a domingo de 9:00 a.m. a 5:00 p.m.', 'Gratuito', " +
				"'Tiene como misión la conservación y difusión del patrimonio cultural a su cargo, resaltando la importancia y trascendencia del Congreso de la República en nuestra historia nacional.', " +
				"'El Museo de la Inquisición y del Congreso es un museo peruano, ubicado en el antiguo local del Tribunal del Santo Oficio de la Inquisición en Lima, tribunal eclesiástico con competencia en materia de delitos religiosos. En la República, este local pasó a ser ocupado por el Senado y, finalmente, por el Museo. Este tiene como finalidad la investigación, conservación, exhibición y difusión de la historia del Congreso del Perú y de su patrimonio cultural.\r\nEl inmueble, ubicado en la actual plaza Bolívar, forma parte del patrimonio cultural del país, ya que data de de la época de la fundación de Lima: el 29 de enero de 1570, cuando fue implantado el Tribunal de la Inquisición en Lima bajo el gobierno del virrey Francisco Álvarez de Toledo, siguiendo las indicaciones de la Corona de Castilla. El edificio conserva algunos ambientes originales, como la Sala de Audiencias, recubierta por un artesonado mudéjar, en la que se encontraba la denominada ‘puerta del secreto’, provista de un pequeño orificio a través del cual declaraban los acusadores para mantener su identidad en el anonimato. También se pueden apreciar las celdas de los detenidos que esperaban su proceso y y los artefactos empleados para obtener sus confesiones.\r\nTras la Independencia del Perú, el local de la Inquisición fue utilizado para reunir al primer Congreso Constituyente del Perú. Luego, fue sede del Senado Nacional hasta 1939, año en que este se trasladó al Palacio Legislativo. Poco después funcionó en los mismos ambientes la Biblioteca Pública de la Cámara de Diputados del Perú (1943) y, finalmente, el Museo del Congreso del Perú (1968-hasta la actualidad).\r\n\r\nFuente: Wikipedia'), " +
				"(10, 'Esquina Jr.Lampa y Jr.Ucayali\r\nLima 1', '(01)613200 ext 2655', 'museo@bcrp.gob.pe', 'www.bcrp.gob.pe/proyeccion-institucional/museo', " +
				"'Martes s viernes de 10am a 4:30pm\r\nMiercoles de 10am a 7pm\r\nSábado y domingo de 10am a 1pm', 'Ingreso gratuito', " +
				"'Posee un patrimonio pictórico, arqueológico y numismático de primer orden y apoya diversas actividades culturales', " +
				"'El Museo del Banco Central de Reserva del Perú posee un patrimonio pictórico, arqueológico y numismático de primer orden y apoya diversas actividades culturales\r\n\r\nFuente: web del museo'), " +
				"(20, 'Av. Nicolás de Piérola 1222\r\nParque Universitario / Casona de San Marcos\r\n', '(01)619-7000 ext 5216', 'museoarq.ccsm@unmsm.edu.pe', 'www.ccsm-unmsm.edu.pe/arqueologia', " +
				"'Lunes a viernes de 10am a 1pm / 2pm a 5pm', 'Ingreso gratuito', " +
				"'Parte integrante del Centro Cultural de San Marcos', " +
				"'Sus colecciones abarcan una amplia gama de objetos culturales: líticos, textiles, cerámicas, metales y material orgánico. Además de un valioso patrimonio documental: el Archivo Tello y el Archivo Rebeca Carrión Cachot. Un conjunto apreciable de sus materiales fueron trasladados al Museo Nacional de Arqueología, Antropología e Historia del Perú en 1946.\r\n\r\nEl museo ha realizado un importante aporte al conocimiento del Antiguo Perú, organizando investigaciones en sitios fundamentales para el entendimiento de los orígenes de la civilización en el área andina como Chavín, Paracas, el valle de Casma, Huaca Malena, Armatambo, Huaca San Marcos, Caral, etc.\r\n\r\nFuente: Pagina del museo'), " +
				"(22, 'Jr. Rufino Torrico 1164', '(01)626-6608', '', 'ira.pucp.edu.pe', " +
				"'Martes a viernes de 9am a 5pm', 'Ingreso gratuito', " +
				"'Exposiciones permanentes, temporales e itinerantes, el museo brinda la atención general a los visitantes en sus salas.', " +
				"'Ofrece a sus visitantes un amplio panorama histórico, enfatizando la continuidad de la tradición cultural limeña, desde el siglo XII de nuestra era hasta la actualidad. Así, de manera natural y didáctica, el visitante aprende sobre el enriquecimiento progresivo de su historia con los aportes de las culturas indígenas que confluían en la costa central, la aparición de la tradición Lima, la llegada de los hombres de la sierra: los Huari, luego los Incas y finalmente los europeos entre el siglo XVI y el XIX. \r\n\r\nFuente: Página del museo'), " +
				"(76, 'Plazuela San Francisco \r\n(Esquina jr Ancash y Lampa)', '(01)719-7188', 'informes@museocatacumbas.com', 'www.museocatacumbas.com', " +
				"'Lunes a domingo de 9:30am a a 5:30pm', 'Adulto S/.7\r\nUniversitario S/.3.5\r\nEscolar S/.1', " +
				"'Esta iglesia junto con el Santuario Nuestra Señora de la Soledad y la Iglesia del Milagro, configura uno de los rincones más acogedores y artísticos de Lima.', " +
				"'Este conjunto de recintos religiosos, es sin duda, uno de los más importantes y mejores centros arquitectónicos de la ciudad, también es uno de los más extensos y hermosos legados de la época virreinal, consecuentemente convertido en uno de los centros culturales del Perú que genera mayor interés en los visitantes. Los edificios del Santuario de Nuestra Señora de la Soledad, de portada neoclásica; el propio Convento de San Francisco, de fachada barroca, la Capilla del Milagro, de frontis neoclásico; son los que conforman este maravilloso conjunto monumental.\r\n\r\nFuente: Wikipedia'), " +
				"(98, 'Av. 28 Julio con Av. Garcilaso de la Vega,\r\nLima - Parque de la Exposición, Lima', '(01) 4337122', 'museometropolitanodelima@munlima.gob.pe', 'http://mml.pe/metlima', " +
				"'Martes a domingo de 9:00 a.m. a 5:00 p.m.', 'Entrada general: S/. 4.00 ', " +
				"'Viaje por la historia prehispánica, virreinal y republicana de Lima.', " +
				"'En las modernas salas del Museo Metropolitano de Lima harás un viaje por la historia prehispánica, virreinal y republicana de nuestra ciudad y conocerás los procesos que configuraron la Lima de hoy. \r\n\r\nEl Museo te ofrece escenografías, hologramas y proyecciones audiovisuales en 2D, 3D y 4D que harán de tu visita una experiencia inolvidable.'), " +
				"(100, 'Av. Paseo de la República 250, \r\nLima 01 Lima, Peru', '(01) 4239932', 'museodearteitaliano@mcultura.gob.pe', '', " +
				"'Mar - Dom: 10:00 am - 5:00 pm', 'Tarifa: Adultos: S/. 5.00\r\nEscolares y Niños: S/. 1.00 \r\nJubilados: S/. 2.00\r\nEstudiantes de Educación Superior: S/. 2.00', " +
				"'Museo de arte europeo.', " +
				"'El Museo de Arte Italiano se entregó al Perú como regalo por parte de la comunidad italiana, residente en el país, animada por Gino Salocchi, en el marco de las celebraciones por el Centenario de la Independencia del Perú, que se llevaron a cabo desde 1921. Su inauguración oficial fue el 11 de noviembre de 1923.\r\n\r\nTras muchos años de funcionamiento, el museo pasó a ser administrado por el Instituto Nacional de Cultura del Perú en 1972. La institución recibió nuevas donaciones de artistas italianos contemporáneos en 1989 y 1990, y la colección se incrementó con 35 obras más. Desde 1991, se están haciendo grandes esfuerzos por recuperar el museo como tal - edificio y obras- y revalorizarlo.\r\n\r\nLos pasos que se han dado hasta ahora han sido posibles gracias a la colaboración constante de la Embajada de Italia y a la ayuda de la Asociación Amigos del Museo de Arte Italiano.\r\n\r\nFuente: Wikipedia\r\n'), " +
				"(105, 'Jr. Camaná 170\r\nCercado de Lima', '(01)734-1190', 'adm.santodomingo@gmail.com', 'http://www.conventosantodomingolima.org/', " +
				"'lunes a domingo de 9:30 a.m. a 5:30 p.m.', '7 soles para adultos, \r\n3.5 soles para estudiantes, \r\n1 sol para escolares \r\n(incluye el servicio de guías profesionales).', " +
				"'Tambien conocido como Convento del Santísimo Rosario', " +
				"'El Convento del Santísimo Rosario, más conocido como el Convento de Santo Domingo de Lima, de la Orden de Predicadores (Orden Dominicana), fue fundado en el año 1535. Su construcción se realizó a mediados del siglo XVI.\r\n\r\nFuente: Convento de Santo Domingo'), " +
				"(107, 'Jiron Cailloma 125 \r\nCercado de Lima', '(01)427-0958', 'bolognesi.museo@hotmail.com', 'https://www.facebook.com/pages/MUSEO-COMBATIENTES-DEL-MORRO-DE-ARICA/127715017309119', " +
				"'Lunes a viernes 9am a 3pm\r\nSábado de 9am a 1pm', 'Adulto S/.3\r\nEstudiante S/.2\r\nExtranjero S/.5', " +
				"'', " +
				"'Esta casa fue adquirida y restaurada por el Ministerio de Guerra en el año 1974-1975 y se abrió al publico como museo en junio de 1975\r\n\r\nEl museo de los combatientes del Morro de Arica es un museo Histórico Militar que tiene la misión de preservar la memoria de nuestros héroes que ofrendaron sus vidas en defensa de la integridad nacional, legándonos con su heroísmo una lección de honor y dignidad en defensa de nuestra patria durante la Guerra con Chile.\r\n\r\nFuente: Facebook de la institución'), " +
				"(124, 'Jr. Conde de Superunda 170\r\nCercado de Lima', '(01)426-7264', '', '', " +
				"'Martes a domingo de 9am a 5pm', 'Ingreso gratuito', " +
				"'', ''), " +
				"(125, '(Estación Desamparados)\r\nJr. Ancash 207\r\nCercado de Lima', '(01)426-2573', '', 'http://www.casadelaliteratura.gob.pe/', " +
				"'De martes a domingo de 10:30 a.m. a 7:00 p.m.', 'Ingreso Gratuito', " +
				"'Lugar donde la nación rinde homenaje a los personajes más destacados de nuestras letras. ', " +
				"'La Casa de la Literatura Peruana está ubicada en la antigua Estación de Desamparados (Jr. Ancash 207, Centro histórico de Lima). Desamparados es una antigua estación de trenes, que actualmente tiene un uso administrativo, aunque eventualmente ofrece los servicios de carga y transporte de pasajeros entre Lima y la sierra central.\r\n\r\nSu nombre se debe al Templo y Convento de Nuestra Señora de los Desamparados que antiguamente se encontraba al lado de la estación. El edificio donde se encuentra, y que hoy alberga la Casa de la Literatura Peruana, es una construcción de estilo académico francés, que fue erigida sobre la antigua edificación de la Estación del Ferrocarril Central de Callao a Cerro de Pasco.\r\n\r\nLa construcción de tres niveles fue la primera obra pública proyectada por el arquitecto peruano Rafael Marquina y se terminó de edificar en 1912. En su edificación se adoptó métodos y materiales modernos como el concreto armado con estructuras de hierro y los telares de malla metálica. Los principales distintivos al interior son las bancas de hierro forjado con madera, la gran farola de vitral de estilo Art Nouveau, y la escalera principal.\r\n\r\nEste es un lugar donde la nación rinde homenaje a los personajes más destacados de nuestras letras. Contamos con 16 salas de exposición donde, a través de una hermosa museografía, se presenta la vida y obra de los más destacados escritores peruanos: César Vallejo, José María Arguedas, Inca Garcilaso de la Vega, José Santos Chocano, Ciro Alegría, entre otros, a través de textos, grabados, imágenes, videos, audios y libros. En resumen, la Casa de la Literatura Peruana presenta un panorama completo y exhaustivo de toda nuestra tradición literaria.\r\n\r\nEn nuestros espacios se promueve y fomenta el hábito de la lectura en todos sus visitantes, desarrollando en nuestros ciudadanos una identidad nacional, y además, acercando nuestro patrimonio cultural al turista extranjero. Asimismo, en la Casa de la Literatura Peruana, se desarrolla una agenda variada en la que los escritores dialogan con el público visitante, mediante testimonios, charlas, seminarios y conferencias.\r\n\r\nFuente: casadelaliteratura.gob.pe'), " +
				"(126, 'Jr. Ancash 209-217', '(01)738-2163', 'informes@emilima.com.pe', 'http://www.emilima.com.pe/', " +
				"'Martes a domingo de 9am a 5pm', 'Público en general S/.5', " +
				"'El Museo de Sitio Bodega y Quadra es el único yacimiento arqueológico en el Centro Histórico de Lima que muestra una casa republicana totalmente restaurada.', " +
				"'El Museo de Sitio Bodega y Quadra es el único yacimiento arqueológico en el Centro Histórico de Lima que muestra una casa republicana totalmente restaurada.\r\n\r\nEl nombre del museo obedece a uno de los dueños de la propiedad, el navegante Juan Francisco de la Bodega y Quadra. Bodega y Quadra, militar peruano muy reconocido en Canadá pues descubrió la zona de Vancouver, fue un oficial criollo de la Armada española nacido en el Virreinato del Perú. Navegó desde el puerto de San Blas (actual México) entre 1774 y 1778, exploró la costa del Océano Pacífico del noroeste de América llegando hasta Alaska.\r\n\r\nProyecto ejecutado por la Municipalidad Metropolitana de Lima, está conformado por una Casa - Museo del período Colonial y Republicano y un yacimiento arqueológico de los Siglos XVI, XVII y XVIII- único en el Centro Histórico de Lima- cuyo nombre obedece a la destacada familia Bodega y Quadra. Dicho predio fue la morada del marino y explorador peruano Juan Francisco de la Bodega y Quadra, reconocido internacionalmente por el destacado papel que tuvo en la historia de la Costa Oeste de Norteamérica, al ser el descubridor de la Isla de Vancouver, el año de 1775; y además por sus aportes cartográficos. Exhibirá diversos objetos de época, producto de un proceso de investigación arqueológica y puesta en valor.\r\n\r\nÚnico yacimiento arqueológico en el Centro Histórico de Lima que muestra una casa republicana totalmente restaurada que un tiempo perteneció a los jesuitas (hay un arco restaurado con la inscripción de esta orden). Debajo de esta casa hay restos de otra casa colonial donde se ha establecido un yacimiento arqueológico en el cual se ha encontrado restos de cerámica ming, sevillana, inglesa, médici, así como aretes oro,rubíes, objetos de cuero y madera de la época prehispánica y colonial dando cuenta de la Lima de Antaño. \r\n\r\nFuente: facebook.com/MuseodeSitioBodegayQuadra'), " +
				"(127, 'Jr. Washintong 1938-1946\r\nCercado de Lima', '(01)330-6074', 'casamariategui@mcultura.gob.pe', '', " +
				"'Martes a viernes 9am a 1pm y de 2pm a 5:45pm\r\nSabado de 9am a 1pm', 'Ingreso gratuito', " +
				"'', ''), " +
				"(128, 'Cerro San Cristóbal\r\nRimac\r\n\r\nMobilidad desde el Paseo de Aguas y desde la Plaza Mayor de Lima', '(01)713-1358', 'informatica@munirimac.gob.pe', '', " +
				"'Lunes a domingo de 9am a 6pm', 'Adultos S/.5\r\nEscolar S/.1\r\n(podría no incluir movilidad)', " +
				"'', ''), " +
				"(129, 'Jr. de la Unión 1027\r\nCercado de Lima', '(01)428-0288', 'imagen@salvadoralima.com', '', " +
				"'Lunes a domingo de 8am a 8pm', 'Ingreso gratuito', " +
				"'', ''), " +
				"(130, 'Av. Nicolás de Pierola 1070', '(01)311-1700 ext 2031', 'museoelectoral@jne.gob.pe', 'www.inei.gob.pe', " +
				"'Lunes a viernes 7am a 4 pm', 'Ingreso gratuito', " +
				"'', ''), " +
				"(131, 'Jr. Quilca 556', '(01)315-0400 ext 2210', '', 'www.editoraperu.com.pe', " +
				"'Lunes a viernes de 9am a 5pm', 'Ingreso gratuito', " +
				"'', ''), " +
				"(132, 'Jr. Bolivia 109 torre 2 piso 2\r\nCentro Civico', '(01)315-2700 ext 1158', 'museo@reniec.gob.pe', 'www.reniec.gob.pe', " +
				"'Lunes a domingo 9am a 5pm', 'Ingreso gratuito', " +
				"'', ''), " +
				"(133, 'Jr. Junín 871 (Tribunal de Cuentas)', '(01)481-1467 ext 5951', '', 'www.bcrp.gob.pe/museo/museo_numismatico', " +
				"'Lunes a viernes de 10am a 4:40pm', 'Ingreso gratuito', " +
				"'El Museo del BCRP tiene bajo su responsabilidad el restaurado Tribunal Mayor de Cuentas', " +
				"'El Museo del BCRP tiene bajo su responsabilidad el restaurado Tribunal Mayor de Cuentas, hermoso exponente de la arquitectura limeña de los siglos XVII-XIX En este hermoso local se inaguró, el 25 de marzo del 2004, el Museo Numismático del Perú, en el cual se exhiben monedas, billetes, medallas, condecoraciones y capillos.\n\n Fuente web del museo'), " +
				"(134, 'Jr Hualgayoc 332', '(01)481-1467', '', '', " +
				"'Lunes a viernes de 8:30am a 4:30pm', 'Público nacional S/.3\r\nPúblico extranjero S/.5', " +
				"'', ''), " +
				"(135, 'Parque Universitario \r\n(Casona de San Marcos)', '(01)427-8157', '', '', " +
				"'Lunes a domingo de 10am a 5pm', 'Público general S/.1', " +
				"'', ''), " +
				"(136, 'Jr. Huancavelica 172', '(01)428-5012', '', '', " +
				"'Miercoles a domingo de pam a 3pm', 'Adulto S/.2\r\nEstudiante S/.1', " +
				"'', ''), " +
				"(137, 'Jr. Huanta 706', '(01)427-0180', '', '', " +
				"'Lunes a viernes 9am a 2pm', 'Ingreso gratuito', " +
				"'', ''), " +
				"(138, 'Jr. Ancash cuadra 16', '(01)328-0241', 'comunicaciones@sblm.gob.pe', '', " +
				"'Lunes a sábado de 8:30am a 2pm\r\n(Otros horarios previa coordinación)', 'Variable', " +
				"'', ''), " +
				"(139, 'Esquina Carabaya y Junín', '(01)427-5790', 'palacioarzobispal@gmail.com', 'www.palacioarzobispaldelima.com', " +
				"'Lunes a Sábado 9am a 5pm', 'Adultos S/.20', " +
				"'El Palacio Arzobispal de Lima, es la residencia del Arzobispo de Lima y la sede administrativa de la Arquidiócesis de Lima', " +
				"'La fachada del Palacio Arzobispal de Lima es de estilo arquitectónico neocolonial, presenta elementos característicos del barroco y está hecha totalmente de piedra reintegrada. Sobre la puerta central ó principal, que es de estilo neoplateresco, se hallan dos grandes balcones, de estilo neobarroco, tallados en madera de cedro y que reflejan el sensualismo de Andalucía.\r\n\r\nEn la parte final rematando el edificio se halla la escultura en granito de Santo Toribio de Mogrovejo patrono protector del Arzobispado, también presenta en la fachada dos astas: una para la Bandera del Perú y otra para la del Vaticano. Interiormente es totalmente ornamentado; puede verse una escultura de Santa Bárbara, el techo está iluminado con un vitral de lunas francesas que permiten la entrada de la luz, las escaleras, de estilo imperio, son de mármol y con barandales de madera que dan acceso al segundo piso en el cual hay una capilla con altar barroco.\r\n\r\nFuente: Wikipedia'), " +
				"(140, 'Alameda de los Descalzos', '(01)481-0441', 'contacta@descalzosdelrimac.org', '', " +
				"'Lunes a Domingo de 9:30am a 1pm y de 2pm a 5:30pm', 'Adulto S/.5\r\nEstudiante y jubilado S/.3\r\nNiño S/.2', " +
				"'', ''), " +
				"(141, 'Jr Amazonas cuadra 1 \r\n(con Av.Abancay)', '(01)715-0625', 'informes@respar.gob.pe', '', " +
				"'Lunes a viernes de 10am a 7pm\r\nSábado y domingo de 10am a 8pm', 'Entrada General S/.1', " +
				"'', ''), " +
				"(142, 'Jr. Cañete 697 (esq Nicolás de Pierola)', '(01)720-9720 ext 9608', 'museounfv@unfv.edu.pe', '', " +
				"'Lunes a viernes de 9am a 1pm y de 2pm a 5pm', 'Ingreso gratuito', " +
				"'', ''), " +
				"(143, 'Jr. Callao 562', '(01)331-0771', 'informes@selvasperu.org', 'www.selvasperu.org/museo_index.html', " +
				"'Lunes a Viernes 9:00AM a 5:00PM', 'Adulto S/.2\r\nEstudiante S/.1', " +
				"'', 'Varias exposiciones entre las que podemos señalar:\r\n- Exposición Misionera\r\n- Exposición Etnográfica\r\n- Exposiciones Culturales\r\n- Exposición Fotográfica'), " +
				"(144, 'Jr. Ancash 542 \r\n(Casa de las Trece Monedas)', '(01)426-0689', 'museonacionalafroperuano@hotmail.com', '', " +
				"'Lunes a viernes de 9am a 1pm y de 2pm a 5pm\r\nSábado de 9am a 2pm', 'Ingreso gratuito', " +
				"'', ''), " +
				"(145, 'Av. Alfonso Ugarte 650', '(01)423-5892', 'mncp@mcultura.gob.pe', '', " +
				"'Martes a sábado de 10am a 5pm', 'Adultos: S/.5\r\nEstudiantes, jubilados, profesores: S/.2\r\nEscolares: S/.1', " +
				"'', ''), " +
				"(146, 'Jr. de la Unión 1030', '(01)433-2831', 'museo@madc.com.pe', 'www.madc.com.pe', " +
				"'Miercoles a lunes de 9am a 6pm', 'Adulto: S/.10\r\n+60 años y universitario: S/.5', " +
				"'Conjunto de ciencia, historia y cultura ubicado en la Casa Belén', " +
				"'Hemos construido este hermoso Museo como una contribución al desarrollo y conocimiento de nuestro país. En la Sala de Minería, presentamos la colección más importante de minerales cristalizados que existe en el Perú. La Cerámica Chancay de presencia hasta hace pocos años sólo en jardines, se presenta en lugar preferente, donde resalta su gran variedad. Se exhibe también por primera vez la vestimenta y la forma de vida de los antiguos peruanos.\r\n\r\nEs objetivo primordial que la Casa Belén sea un Museo viviente, donde el patio principal pueda ser empleado para presentaciones artísticas que incluyan música popular, abierto a todas las regiones del Perú, y que igualmente sea propicio para la formación de talleres y capacitación para el estudio y conservación de nuestro patrimonio cultural. En resumen, mantener vivo el espíritu de protección del arte en todas sus expresiones y manifestaciones.\r\n\r\nFuente: web del museo'), " +
				"(147, 'Instituto Nacional de Ciencias Neurologicas\r\nJr. Ancash 1271', '(01)328-3658', 'patologiaiecn@icn.minsa.gob.pe', '', " +
				"'Lunes a sábado de 8am a 2pm', 'Público general: S/.3', " +
				"'', ''), " +
				"(148, 'Jr. Conde de Superunda 141\r\n(Palacio Municipal)', '(01)315-1539', 'minacoteca@munlima.gob.pe', '', " +
				"'Lunes a viernes de 8:30am a 4pm', 'Ingreso gratuito', " +
				"'', ''); ";		
		
		// Inserts the 38 detail rows, one for each place id. As this is the last statement, the
		// helper commits everything and records version 1 only after it succeeds.
		db.execSQL(insert);
    }
	/**
	 * The helper calls this only when the recorded version is lower than DATABASE_VERSION. Both
	 * are 1 after creation, so it is not reached now. If the version were raised, this empty body
	 * would leave all tables and rows as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	/**
	 * Returns every place-type name, sorted. The list is empty, not null, when the table has no
	 * rows.
	 */
	public List<String> getAllLabelsPlaceType(String sFromTable) {
	        // A fresh list for each call, so callers may change it without affecting later calls.
	        List<String> labels= new ArrayList<String>();
	 
	        // Select All Query
	        SQLiteDatabase db = this.getReadableDatabase();
	        // SQLite sorts text with its default BINARY collation, by character codes. For the
	        // three stored names the result is Iglesia, Museo, POI, because 'I' < 'M' < 'P'.
	        String selectQuery = "SELECT * FROM inkaguide_placetypes ORDER BY placeTypeName";
	 
	        // No selection arguments are needed because the query text is fixed.
	        Cursor cursor = db.rawQuery(selectQuery, null);
	 
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            // moveToFirst has already placed the cursor on row one, so the do-while reads that
	            // row before the first moveToNext. A plain while loop would skip it.
	            do {

	        	// getColumnIndex returns -1 for an unknown name, and getString then throws. The
	        	// column name here must match the one in the CREATE statement.
	        	String currentRowTxt=cursor.getString(cursor.getColumnIndex("placeTypeName"));
	                // Rows are appended in cursor order, so the list keeps the ORDER BY sequence.
	                labels.add(currentRowTxt);
	            } while (cursor.moveToNext());
	        }
	 
	        // closing connection
	        cursor.close();
	        // Closes the helper's cached handle. The next label call reopens it through
	        // getReadableDatabase.
	        db.close();
	 
	        // returning labels
	        return labels;
	    }	
	/**
	 * Returns the district names, 49 with the rows from onCreate, ordered by name. Two districts
	 * with the same name would both appear because the query has no DISTINCT.
	 */
	public List<String> getAllLabelsPostalCodes(String sFromTable) {
	        // New list per call; it is empty when the table is empty.
	        List<String> labels= new ArrayList<String>();
	 
	        // Select All Query
	        SQLiteDatabase db = this.getReadableDatabase();
	        // BINARY ordering puts capitals before lowercase letters. For example, "Villa María
	        // del Triunfo" comes before "Villa el Salvador", because 'M' (77) is lower than 'e'
	        // (101).
	        String selectQuery = "SELECT * FROM inkaguide_distritos ORDER BY distName";
	        // Fixed query text, so no arguments are bound.
	        Cursor cursor = db.rawQuery(selectQuery, null);
	 
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            // Same do-while pattern as above, so the first row is read before the first
	            // moveToNext.
	            do {

	        	// The column name must match the CREATE statement for inkaguide_distritos, or the
	        	// index is -1 and getString throws.
	        	String currentRowTxt=cursor.getString(cursor.getColumnIndex("distName"));
	                // Appends in ORDER BY sequence.
	                labels.add(currentRowTxt);
	            } while (cursor.moveToNext());
	        }
	 
	        // closing connection
	        cursor.close();
	        // Closes the helper's cached handle; later calls reopen it.
	        db.close();
	 
	        // returning labels
	        return labels;
	    }	    
	/**
	 * General form of the two methods above: any table and any of its columns. Both arguments go
	 * into the SQL text exactly as written, not as bound parameters, so each must be a plain table
	 * or column name. For example, ("inkaguide_placetypes", "placeTypeID") yields I, M, P.
	 */
	public List<String> getAllLabels(String sFromTable, String sField) {
	        // New list per call; it is empty when the table has no rows.
	        List<String> labels= new ArrayList<String>();
	 
	 
	        // Select All Query
	        SQLiteDatabase db = this.getReadableDatabase();
	        // A SELECT * with ORDER BY on the same column. An integer column sorts numerically, so
	        // ("inkaguide_regiones", "_id") yields "1" to "26" in numeric order, not text order.
	        String selectQuery = "SELECT * FROM " + sFromTable + " ORDER BY " + sField ;
	 
	        // The query runs with no bound arguments; a table or column name that does not exist
	        // makes rawQuery throw.
	        Cursor cursor = db.rawQuery(selectQuery, null);
	 
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            // Reads row one first, then advances; an empty result skips the loop.
	            do {

	        	// sField must name a column of the table itself, not an expression, because the
	        	// index is looked up among the SELECT * columns. A name not found gives -1, and
	        	// getString throws.
	        	String currentRowTxt=cursor.getString(cursor.getColumnIndex(sField));
	                // getString returns numbers as text and SQL NULL as null, so for nullable
	                // columns the list can hold null entries.
	                labels.add(currentRowTxt);
	            } while (cursor.moveToNext());
	        }
	 
	        // closing connection
	        cursor.close();
	        // Closes the helper's cached handle, as the other label methods do, so each call opens
	        // and closes it once.
	        db.close();
	 
	        // returning labels
	        return labels;
	    }	    
}
