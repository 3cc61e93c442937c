// Called by PrivacyActivity once the page has loaded: fills in the company and app names.
function fill(cls, name) { document.querySelectorAll(cls).forEach(function (e) { e.textContent = name; }); }
function setCompany(name) { fill('.company', name); }
function textModify(name) { fill('.app', name); }
