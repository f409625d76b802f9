/*
 * App update response. data gives the new version number and name, its update notes, a download
 * URL and a force_upgrade flag read as an int.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UpdateVersionModel extends BaseModel {

	/** 版本信息. */
	public UpdateVersion data;

	public static class UpdateVersion {

		/** 是否强制更新. */
		@JSONField(name = "force_upgrade")
		public int forceUpgrade;

		/** 新版本号. */
		@JSONField(name = "version")
		public int version;

		/** 新版本名称. */
		@JSONField(name = "version_name")
		public String versionName;

		/** 新版本更新日志. */
		@JSONField(name = "version_note")
		public String versionNote;

		/** 下载URL. */
		@JSONField(name = "download")
		public String download;
	}
}
