/*
 * A serializable holder pairing two strings, msg and status, with a list of HotJobs items. Each
 * item is a plain set of string fields read and written through getters and setters, with no
 * checks, defaults or conversions anywhere in the file.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class HotJobsData implements Serializable {
	private String msg;
	private String status;
    private List<HotJobs> data;

    /**
     * An inner, non-static class, so each HotJobs holds a hidden reference to an enclosing
     * HotJobsData. It must be created through an outer instance, and serializing an item also
     * writes that outer object.
     */
    public class HotJobs implements Serializable{
    	private String id;
    	private String jobLabel;
    	private String imgpath;
        private String salaryto;
        private String imageid;
        private String thumbnialImageId;

    
		public String getSalaryto() {
			return salaryto;
		}
		public void setSalaryto(String salaryto) {
			this.salaryto = salaryto;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getJobLabel() {
			return jobLabel;
		}
		public void setJobLabel(String jobLabel) {
			this.jobLabel = jobLabel;
		}
		public String getImgpath() {
			return imgpath;
		}
		public void setImgpath(String imgpath) {
			this.imgpath = imgpath;
		}

		public String getImageid() {
			return imageid;
		}
		public void setImageid(String imageid) {
			this.imageid = imageid;
		}

		public String getThumbnialImageId() {
			return thumbnialImageId;
		}
		public void setThumbnialImageId(String thumbnialImageId) {
			this.thumbnialImageId = thumbnialImageId;
		}

    	
    }

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<HotJobs> getData() {
		return data;
	}

	public void setData(List<HotJobs> data) {
		this.data = data;
	}

}
