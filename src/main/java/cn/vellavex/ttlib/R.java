package cn.vellavex.ttlib;

public final class R {
   public static final class id {
      private id() {
      }

      public static final int active_ad_container = 2131296352;
      public static final int feed_list_ad_fl;
      public static final int it_webview;
      public static final int iv_back;
      public static final int lv_dislike_custom;
      public static final int progress_bar;
      public static final int rl_toolbar;
      public static final int status_bar = 2131296988;
      public static final int tt_dislike_custom = 2131297078;
      public static final int tv_personalize_prompt;
      public static final int tv_title;
      public static final int use_height = 2131297178;
      public static final int use_padding_top = 2131297179;

      static {
         progress_bar = 2131296865;
         tv_title = 2131297169;
         tv_personalize_prompt = 2131297161;
         lv_dislike_custom = 2131296725;
         rl_toolbar = 2131296897;
         iv_back = 2131296654;
         it_webview = 2131296628;
         feed_list_ad_fl = 2131296556;
      }
   }

   public static final class string {
      private string() {
      }

      public static final int tt_hello = 2131755288;
   }

   public static final class style {
      private style() {
      }

      public static final int tt_ActTheme = 2131821847;
      public static final int tt_FuncDialogStyle;
      public static final int tt_H5Theme = 2131821849;

      static {
         tt_FuncDialogStyle = 2131821848;
      }
   }

   public static final class styleable {
      private styleable() {
      }

      public static final int[] tt_StatusBarHeightView;
      public static final int tt_StatusBarHeightView_tt_use_type = 0;

      static {
         tt_StatusBarHeightView = new int[]{2130773917};
      }
   }

   public static final class xml {
      private xml() {
      }

      public static final int tt_download_paths = 2131951632;
      public static final int tt_file_paths = 2131951633;
   }

   public static final class attr {
      private attr() {
      }

      public static final int tt_use_type = 2130773917;
   }

   public static final class drawable {
      private drawable() {
      }

      public static final int tt_web_progressbar = 2131231182;
   }

   public static final class mipmap {
      private mipmap() {
      }

      public static final int tt_nav_btn_back = 2131558602;
   }

   public static final class layout {
      private layout() {
      }

      public static final int tt_active_ad_container;
      public static final int tt_activity_active_ad_container;
      public static final int tt_dislike_custom;
      public static final int tt_dislike_custom_1 = 2131493117;
      public static final int tt_feed_list_ad_item_view;
      public static final int tt_status_bar_layout = 2131493119;
      public static final int tt_web_activity_h5;
      public static final int tt_web_activity_online;
      public static final int tt_web_fragment_h5;
      public static final int tt_web_tabview_h5;

      static {
         tt_activity_active_ad_container = 2131493114;
         tt_active_ad_container = 2131493113;
         tt_dislike_custom = 2131493116;
         tt_feed_list_ad_item_view = 2131493118;
         tt_web_activity_h5 = 2131493120;
         tt_web_activity_online = 2131493121;
         tt_web_fragment_h5 = 2131493122;
         tt_web_tabview_h5 = 2131493123;
      }
   }
}
