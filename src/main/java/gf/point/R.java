package gf.point;

public final class R {
    public static final class array {
        public static final int kf_listbahasa=0x7f070000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int article_title=0x7f04000b;
        public static final int articlecolor=0x7f04000a;
        public static final int black=0x7f040001;
        public static final int blue=0x7f040006;
        public static final int blue_selected=0x7f04000e;
        public static final int blueback=0x7f040008;
        public static final int cachecolor=0x7f04000c;
        public static final int colisttext_t=0x7f040013;
        public static final int date_color=0x7f040009;
        public static final int gold=0x7f040007;
        public static final int gray=0x7f040003;
        public static final int green=0x7f04000d;
        public static final int green_selected=0x7f040010;
        public static final int konfig_devider=0x7f040014;
        public static final int listcol1=0x7f040011;
        public static final int listcol2=0x7f040012;
        public static final int orange=0x7f040004;
        public static final int red=0x7f040005;
        public static final int transparent=0x7f040000;
        public static final int white=0x7f040002;
        public static final int yellow_selected=0x7f04000f;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int alerticon=0x7f020000;
        public static final int askicon=0x7f020001;
        public static final int bi_simpan=0x7f020002;
        public static final int bi_tutup=0x7f020003;
        public static final int black_wood_panels=0x7f020004;
        public static final int c_dialogbox_body=0x7f020005;
        public static final int c_dialogbox_body2=0x7f020006;
        public static final int c_dialogbox_title=0x7f020007;
        public static final int c_list_onpress=0x7f020008;
        public static final int c_main_footer=0x7f020009;
        public static final int erroricon=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
    }
    public static final class id {
        public static final int infopoint_ll=0x7f0a000c;
        public static final int konf_bhs_sp=0x7f0a0006;
        public static final int konf_simpan=0x7f0a0007;
        public static final int konf_tutup=0x7f0a0008;
        public static final int listpoint_ll=0x7f0a0011;
        public static final int listpoint_lv0=0x7f0a0012;
        public static final int listpoint_lv1=0x7f0a0013;
        public static final int listpoint_lv2=0x7f0a0014;
        public static final int listrow0=0x7f0a0009;
        public static final int mainLL=0x7f0a000a;
        public static final int mainkonfig_dialog=0x7f0a0005;
        public static final int menu_gfabout=0x7f0a0019;
        public static final int menu_gfkonfig=0x7f0a0018;
        public static final int namaperusahaan=0x7f0a000b;
        public static final int pel_kode=0x7f0a000d;
        public static final int pel_nama=0x7f0a000e;
        public static final int pel_sisapoint=0x7f0a000f;
        public static final int pointlastupdate=0x7f0a0010;
        public static final int sp_admpin=0x7f0a0001;
        public static final int sp_lokasi=0x7f0a0000;
        public static final int sp_pelkd=0x7f0a0002;
        public static final int sp_simpan_bt=0x7f0a0003;
        public static final int sp_tutup_bt=0x7f0a0004;
        public static final int text_copyright=0x7f0a0015;
        public static final int text_email=0x7f0a0016;
        public static final int text_website=0x7f0a0017;
    }
    public static final class layout {
        public static final int init_setpel=0x7f030000;
        public static final int konfigurasi=0x7f030001;
        public static final int list_row=0x7f030002;
        public static final int main=0x7f030003;
    }
    public static final class menu {
        public static final int mainmenu=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f060003;
        public static final int app_name=0x7f060000;
        public static final int app_versionname=0x7f060001;
        public static final int b_simpan=0x7f060014;
        public static final int b_tidak=0x7f060017;
        public static final int b_tutup=0x7f060015;
        public static final int b_ya=0x7f060016;
        public static final int blank=0x7f060004;
        public static final int col_cr=0x7f06001b;
        public static final int col_db=0x7f06001a;
        public static final int col_ket=0x7f060019;
        public static final int col_sisa=0x7f06001c;
        public static final int col_tgl=0x7f060018;
        public static final int copyright=0x7f060006;
        public static final int dlg_about=0x7f06000b;
        public static final int dlg_konfig=0x7f06000a;
        public static final int email=0x7f060008;
        public static final int gfakun=0x7f060005;
        public static final int gfwebakes_getversion_minimal=0x7f060002;
        public static final int kf_bahasa=0x7f060009;
        public static final int m_SimpanKonfigurasi=0x7f060027;
        public static final int m_SimpanKonfigurasitsb=0x7f060028;
        public static final int m_berhasilkoneksi=0x7f06001e;
        public static final int m_konekservergagal=0x7f06001d;
        public static final int m_lokasiblmisi=0x7f060020;
        public static final int m_pelkdblmisi=0x7f060021;
        public static final int m_pelkdslh=0x7f060023;
        public static final int m_pinADMslh=0x7f060022;
        public static final int m_tdkadakoneksi=0x7f06001f;
        public static final int m_tdkadarecord=0x7f060026;
        public static final int m_updatepointberhasil=0x7f060024;
        public static final int m_updatepointgagal=0x7f060025;
        public static final int t_lastupdate=0x7f06000f;
        public static final int t_loading=0x7f060013;
        public static final int t_lokasiserver=0x7f060010;
        public static final int t_pelkd=0x7f060012;
        public static final int t_pelkode=0x7f06000c;
        public static final int t_pelnama=0x7f06000d;
        public static final int t_pinADM=0x7f060011;
        public static final int t_sisapoint=0x7f06000e;
        public static final int website=0x7f060007;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
