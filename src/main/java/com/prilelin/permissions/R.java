package com.prilelin.permissions;

public final class R {
    public static final class string {
        public static final int app_name = 2131886197;

        public static final int permission_denied_instruct_content = 2131887160;
        public static final int permission_denied_instruct_settings = 2131887161;
        public static final int permission_denied_negative = 2131887162;
        public static final int permission_denied_positive = 2131887163;
        public static final int permission_denied_title = 2131887164;
        public static final int permission_denied_toast_prefix = 2131887165;
        public static final int permission_denied_toast_suffix = 2131887166;

        public static final int permission_rationale_content = 2131887167;
        public static final int permission_rationale_title_plural = 2131887168;
        public static final int permission_rationale_title_single = 2131887169;

        private string() {
        }
    }
}
