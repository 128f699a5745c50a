/*
 * Response envelope for a resume summary: an int code, a message and a DataBean. DataBean carries
 * a completeness value, photo addresses, a ResumeBean with personal details, job intention and
 * skills, and a list of work experiences, each with its enterprise and related photos. Every level
 * is read-only and any nested object or list may be null, so each step needs a null check; for
 * example getData().getResume().getIntention().getWorkingPlace().getCityName() passes through four
 * objects that can each be null.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

public class UserResumeBean implements Serializable {
    /**
     * Primitive int, so a missing code reads as 0 and cannot be told apart from a real 0.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        /**
         * Held as text; parse it before any numeric use.
         */
        private String cvPercentage;
        /**
         * Plain strings, one per photo, and null rather than empty when never filled.
         */
        private List<String> photos;
        private ResumeBean resume;
        private List<ResumeWorkExperienceListBean> resumeWorkExperienceList;

        public String getCvPercentage() {
            return cvPercentage;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public ResumeBean getResume() {
            return resume;
        }

        public List<ResumeWorkExperienceListBean> getResumeWorkExperienceList() {
            return resumeWorkExperienceList;
        }

        /**
         * Summary form of the resume, lighter than ResumeInfo: education is a single title string
         * here, and skills carry only an id and certFile.
         */
        public static class ResumeBean implements Serializable {
            private String age;
            private String avatar;
            private String birthYear;
            private String fullName;
            private String gender;
            private String id;
            private IntentionBean intention;
            private String lastEducationTitle;
            private String mainMobile;
            private List<SkillListBean> skillList;
            private String startWorkingYear;

            public String getAge() {
                return age;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBirthYear() {
                return birthYear;
            }

            public String getFullName() {
                return fullName;
            }

            public String getGender() {
                return gender;
            }

            public String getId() {
                return id;
            }

            public IntentionBean getIntention() {
                return intention;
            }

            public String getLastEducationTitle() {
                return lastEducationTitle;
            }

            public String getMainMobile() {
                return mainMobile;
            }

            public List<SkillListBean> getSkillList() {
                return skillList;
            }

            public String getStartWorkingYear() {
                return startWorkingYear;
            }

            /**
             * Job wishes: expected functions as a list of strings, a salary range and one working
             * place.
             */
            public static class IntentionBean implements Serializable {
                private List<String> expectFunc;
                /**
                 * The two salary bounds are separate strings, so a range shown to the user must
                 * cope with either end missing.
                 */
                private String salaryFrom;
                private String salaryTo;
                private WorkingPlaceBean workingPlace;

                public List<String> getExpectFunc() {
                    return expectFunc;
                }

                public String getSalaryFrom() {
                    return salaryFrom;
                }

                public String getSalaryTo() {
                    return salaryTo;
                }

                public WorkingPlaceBean getWorkingPlace() {
                    return workingPlace;
                }

                /**
                 * Holds only province and city names, with no ids, unlike InnerLocation.
                 */
                public static class WorkingPlaceBean implements Serializable {
                    private String cityName;
                    private String provinceName;

                    public String getCityName() {
                        return cityName;
                    }

                    public String getProvinceName() {
                        return provinceName;
                    }
                }
            }

            /**
             * Carries only an id and a certFile; no skill name is held at this level.
             */
            public static class SkillListBean implements Serializable {
                private String certFile;
                private String id;

                public String getCertFile() {
                    return certFile;
                }

                public String getId() {
                    return id;
                }
            }
        }

        /**
         * One past job: a date range as strings, the enterprise, and a list of related photo
         * strings.
         */
        public static class ResumeWorkExperienceListBean implements Serializable {
            private String dateFrom;
            private String dateTo;
            private Enterprise enterprise;
            private String id;
            private List<String> relPhotos;

            public String getDateFrom() {
                return dateFrom;
            }

            public String getDateTo() {
                return dateTo;
            }

            public Enterprise getEnterprise() {
                return enterprise;
            }

            public String getId() {
                return id;
            }

            public List<String> getRelPhotos() {
                return relPhotos;
            }

            /**
             * Same single field as InnerEnterprise, but read-only with no setter.
             */
            public static class Enterprise implements Serializable {
                private String enterpriseName;

                public String getEnterpriseName() {
                    return enterpriseName;
                }
            }
        }
    }
}
