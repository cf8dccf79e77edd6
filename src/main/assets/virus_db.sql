CREATE TABLE app_cache (app_name TEXT, pkg_name TEXT, has_reg INTEGER, app_cache_path TEXT);
CREATE TABLE residual_junks (app_name TEXT, pkg_names TEXT, residual_junk_path TEXT);
CREATE TABLE ad_cache (ad_name TEXT, ad_path TEXT);
CREATE TABLE apk (apk_path TEXT);
CREATE TABLE viruses (md5 TEXT);
