/*
 * Holds one record's TGL, KET, DB, CR and SISA values as strings.
 */
package gf.point;

public class Ob_PointRincian {

	public String 
	TGL,
	KET,
	DB,
	CR,
	SISA;
}
